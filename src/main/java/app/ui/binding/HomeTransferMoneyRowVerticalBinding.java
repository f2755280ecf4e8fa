/*
 * Wraps an inflated vertical row layout rooted at a LinearLayout, exposing an image, a custom text
 * view and five LinearLayout sections as final fields. Each inflate overload ends in bind, which
 * checks the seven children in declaration order and passes them to the private constructor only
 * when all are present; a missing one raises NullPointerException naming it. The ids come from two
 * R classes: image from the R imported at the top, the layout and the rest from the fully
 * qualified R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.karumi.dexter.R;
import com.payment.blinkpe.customfonts.MyTextView_Montserrat_Medium;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTransferMoneyRowVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MyTextView_Montserrat_Medium name;

  @NonNull
  public final LinearLayout secAeps;

  @NonNull
  public final LinearLayout secDMT;

  @NonNull
  public final LinearLayout secDTH;

  @NonNull
  public final LinearLayout secMatm;

  @NonNull
  public final LinearLayout secPhone;

  private HomeTransferMoneyRowVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull MyTextView_Montserrat_Medium name,
      @NonNull LinearLayout secAeps, @NonNull LinearLayout secDMT, @NonNull LinearLayout secDTH,
      @NonNull LinearLayout secMatm, @NonNull LinearLayout secPhone) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.secAeps = secAeps;
    this.secDMT = secDMT;
    this.secDTH = secDTH;
    this.secMatm = secMatm;
    this.secPhone = secPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTransferMoneyRowVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no parent LayoutParams until a caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTransferMoneyRowVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies LayoutParams; the explicit
    // addView below attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.payment.blinkpe.R.layout.home_transfermoney_row_vertical,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTransferMoneyRowVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This id is read from the R class imported at the top, unlike the following ids, which name
      // the qualified R; its value must match the id used in the inflated layout or the lookup
      // returns null.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.name;
      // The cast succeeds only if the view with this id is that custom text class or a subclass;
      // otherwise ClassCastException is thrown instead of the missing-view error.
      MyTextView_Montserrat_Medium name = (MyTextView_Montserrat_Medium) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secAeps;
      LinearLayout secAeps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secAeps == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secDMT;
      LinearLayout secDMT = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secDMT == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secDTH;
      LinearLayout secDTH = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secDTH == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secMatm;
      LinearLayout secMatm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secMatm == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secPhone;
      LinearLayout secPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root type
      // surfaces only once every child was found.
      return new HomeTransferMoneyRowVerticalBinding((LinearLayout) rootView, image, name, secAeps,
          secDMT, secDTH, secMatm, secPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
