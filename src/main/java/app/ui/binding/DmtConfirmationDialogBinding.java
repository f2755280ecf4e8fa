/*
 * Holds typed references to the ten views of the dmt_confirmation_dialog layout, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and hands
 * all of them to the private constructor. bind throws a NullPointerException naming the first id
 * it cannot find, so a returned binding has every field set, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.payment.blinkpe.R;

public final class DmtConfirmationDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout rechargeDetailsLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView operatorText;

  /**
   * Private so that bind is the only way to build an instance; it just stores the views it is
   * given.
   */
  private DmtConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton confirmButton, @NonNull CardView imageCard,
      @NonNull ImageView editImage, @NonNull ImageView providerImage, @NonNull TextView label,
      @NonNull RelativeLayout rechargeDetailsLayout, @NonNull TextView mobileText,
      @NonNull TextView operatorText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.imageCard = imageCard;
    this.editImage = editImage;
    this.providerImage = providerImage;
    this.label = label;
    this.rechargeDetailsLayout = rechargeDetailsLayout;
    this.mobileText = mobileText;
    this.operatorText = operatorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout attributes, so whoever adds the root to
   * a container must give it layout parameters.
   */
  @NonNull
  public static DmtConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the root; adding happens below only when asked. If attachToParent is true, parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dmt_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, so
    // only the first missing view is reported and later ones are never checked.
    missingId: {
      id = R.id.anim;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView providerImage = ViewBindings.findChildViewById(rootView, id);
      if (providerImage == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rechDetails;
      RelativeLayout rechargeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here, and only after all ten lookups have passed.
      return new DmtConfirmationDialogBinding((RelativeLayout) rootView, animationView, cancelButton,
          confirmButton, imageCard, editImage, providerImage, label, rechargeDetailsLayout,
          mobileText, operatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
