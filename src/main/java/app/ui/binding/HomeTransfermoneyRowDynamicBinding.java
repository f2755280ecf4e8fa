/*
 * Binds a LinearLayout row holding an ImageView named image, a MyTextView_Montserrat_Medium named
 * name and a nested LinearLayout named secAes. inflate inflates the row layout, optionally
 * attaches it to a parent, and passes it to bind. bind resolves the three children by id in that
 * order and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.karumi.dexter.R;
import com.payment.blinkpe.customfonts.MyTextView_Montserrat_Medium;

public final class HomeTransfermoneyRowDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MyTextView_Montserrat_Medium name;

  @NonNull
  public final LinearLayout secAes;

  private HomeTransfermoneyRowDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull MyTextView_Montserrat_Medium name,
      @NonNull LinearLayout secAes) {
    this.root = rootView;
    this.image = image;
    this.name = name;
    this.secAes = secAes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTransfermoneyRowDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent is only valid because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTransfermoneyRowDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unqualified R in this file names the imported class, so this layout and two of the ids
    // below are written with their full package.
    View root = inflater.inflate(com.payment.blinkpe.R.layout.home_transfermoney_row_dynamic,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTransfermoneyRowDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the imported R class, unlike the two lookups after it.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.name;
      // The generic lookup assigns straight to the custom text view class, so a plain TextView
      // under this id throws ClassCastException.
      MyTextView_Montserrat_Medium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secAes;
      LinearLayout secAes = ViewBindings.findChildViewById(rootView, id);
      if (secAes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HomeTransfermoneyRowDynamicBinding((LinearLayout) rootView, image, name, secAes);
    }
    // id still holds the failed lookup, so the message names image, name or secAes, whichever came
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
