/*
 * Holds typed references to the home_transfermoney_row layout: a LinearLayout root with an image,
 * a name label of a custom text view type, and five LinearLayout sections. Inflating passes the
 * result to bind, which finds each of the seven children in order. It builds the object through
 * the private constructor only when all of them exist. The first view not found is reported by
 * resource name in a NullPointerException.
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

public final class HomeTransfermoneyRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Declared as the custom text view type, so a layout that puts a plain TextView under this id
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MyTextView_Montserrat_Medium name;

  @NonNull
  public final LinearLayout secAes;

  @NonNull
  public final LinearLayout secDMT;

  @NonNull
  public final LinearLayout secMatm;

  @NonNull
  public final LinearLayout secMore;

  @NonNull
  public final LinearLayout secPhone;

  private HomeTransfermoneyRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MyTextView_Montserrat_Medium name, @NonNull LinearLayout secAes,
      @NonNull LinearLayout secDMT, @NonNull LinearLayout secMatm, @NonNull LinearLayout secMore,
      @NonNull LinearLayout secPhone) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.secAes = secAes;
    this.secDMT = secDMT;
    this.secMatm = secMatm;
    this.secMore = secMore;
    this.secPhone = secPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTransfermoneyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTransfermoneyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is fully qualified because the plain R in this file refers to the
    // imported class. The inflated root is attached only when attachToParent is true.
    View root = inflater.inflate(com.payment.blinkpe.R.layout.home_transfermoney_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTransfermoneyRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The image id is read from the imported R, while the remaining ids are fully qualified. Any
      // null lookup breaks out with id set to that lookup's id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.name;
      MyTextView_Montserrat_Medium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secAes;
      LinearLayout secAes = ViewBindings.findChildViewById(rootView, id);
      if (secAes == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secDMT;
      LinearLayout secDMT = ViewBindings.findChildViewById(rootView, id);
      if (secDMT == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secMatm;
      LinearLayout secMatm = ViewBindings.findChildViewById(rootView, id);
      if (secMatm == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secMore;
      LinearLayout secMore = ViewBindings.findChildViewById(rootView, id);
      if (secMore == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.secPhone;
      LinearLayout secPhone = ViewBindings.findChildViewById(rootView, id);
      if (secPhone == null) {
        break missingId;
      }

      // The root cast comes last, after all seven children were found.
      return new HomeTransfermoneyRowBinding((LinearLayout) rootView, image, name, secAes, secDMT,
          secMatm, secMore, secPhone);
    }
    // Names the first missing view, for example secMatm when both secMatm and secPhone are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
