/*
 * Binds the report_toolbar layout, whose root is an AppCompat Toolbar holding back, filter and PDF
 * containers and a title text. inflate builds the tree and defers to bind, which looks up the four
 * children in order. bind returns a holder only if all four are present, and otherwise throws with
 * the name of the first missing ID. Callers reach the whole bar through getRoot, typed as Toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class ReportToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private: only bind constructs it, once every child is found, which keeps all four fields
   * non-null.
   */
  private ReportToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout backContainer,
      @NonNull LinearLayout filterContainer, @NonNull LinearLayout pdfContainer,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.backContainer = backContainer;
    this.filterContainer = filterContainer;
    this.pdfContainer = pdfContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ReportToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView below. A non-null parent
    // with false only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.report_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imgBackCon;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.imgFilterCon;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.imgPdfCon;
      LinearLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The Toolbar cast throws a ClassCastException if the layout's root is any other view type.
      return new ReportToolbarBinding((Toolbar) rootView, backContainer, filterContainer,
          pdfContainer, titleText);
    }
    // For example, a toolbar lacking only toolbarTitle reaches here with id still set to that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
