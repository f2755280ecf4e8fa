/*
 * Gives typed access to the service_item_list layout, whose root is a CardView holding an image
 * view, a text view and a ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * resolves the three ids in order and builds the holder, or throws an exception naming the first
 * one not found. The image id is taken from com.karumi.dexter.R, and the name and sec ids from the
 * app's R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.karumi.dexter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout sec;

  /**
   * Private, so only bind creates instances, and only after every child has been checked non-null.
   */
  private ServiceItemListBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout sec) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.sec = sec;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The CardView itself is the root, not a wrapper, so the host attaches or measures the card
    // directly.
    return rootView;
  }

  @NonNull
  public static ServiceItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's R is written in full here because the imported R is com.karumi.dexter.R; the
    // parent only supplies layout params.
    View root = inflater.inflate(com.payment.blinkpe.R.layout.service_item_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // image is looked up with com.karumi.dexter.R's id value; the following two ids use the
      // app's R.
      id = com.karumi.dexter.R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.payment.blinkpe.R.id.sec;
      ConstraintLayout sec = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException after all
      // three lookups succeed.
      return new ServiceItemListBinding((CardView) rootView, image, name, sec);
    }
    // For example, if only sec is absent, id holds com.payment.blinkpe.R.id.sec and that
    // resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
