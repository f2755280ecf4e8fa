/*
 * Binds a home report row, a material card with an image and a title text, to public fields.
 * inflate inflates the layout and forwards its root to bind, which looks up both children and
 * throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.R;
import com.payment.blinkpe.customfonts.MyTextView_Montserrat_Medium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Child ids here come from the imported com.karumi.dexter R class, while the layout is named
 * through the fully qualified com.payment.blinkpe R at inflation.
 */
public final class HomeReportRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as the app's custom text view class, so a view of another type under that id fails with
   * ClassCastException when the generic lookup's result is assigned.
   */
  @NonNull
  public final MyTextView_Montserrat_Medium title;

  private HomeReportRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull MyTextView_Montserrat_Medium title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.payment.blinkpe.R.layout.home_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReportRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If image is missing, id still holds R.id.image when the block is left, so the message names
    // that id and the title lookup never runs.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView_Montserrat_Medium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView.
      return new HomeReportRowBinding((MaterialCardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
