/*
 * Binds the print-PDF activity layout. inflate builds the view tree from the layout resource. bind
 * looks up the close, print and share images and the top layout, then stores them in final fields
 * together with the RelativeLayout root. A missing child, or a root of another type, makes bind
 * throw, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class ActivityPrintPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameter names follow the layout ids, and the public fields rename them, for example imgClose
   * becomes closeImage.
   */
  private ActivityPrintPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPrint, @NonNull ImageView imgShare, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.closeImage = imgClose;
    this.printImage = imgPrint;
    this.shareImage = imgShare;
    this.topLayout = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_pdf, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgClose;
      // The result type is inferred from the variable, so a view of another class at this id
      // throws ClassCastException instead of taking the missing-id path.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityPrintPdfBinding((RelativeLayout) rootView, imgClose, imgPrint, imgShare,
          top);
    }
    // This line is reached only through a break, so id holds the first absent id in lookup order.
    // If imgClose and imgPrint are found but imgShare is not, the message names imgShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
