/*
 * Binds the pay_confirmation_dialog layout under a RelativeLayout root. Its children are an
 * animation view, cancel and confirm buttons, an edit field, a card, edit and provider images, and
 * labels for mobile and operator. inflate creates the view tree, and bind resolves eleven children
 * in order, throwing on the first absent id. A binding therefore exists only when every view is
 * present, and callers reach the views through final public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class PayConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final EditText pinInput;

  /**
   * Bound from id imgCard. The id and field name differ, so search by id when matching this field
   * against the layout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout rechargeDetails;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView operatorText;

  /**
   * Each parameter is named after its layout id and stored in a renamed field, for example etTPin
   * into pinInput and rechDetails into rechargeDetails.
   */
  private PayConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText etTPin, @NonNull CardView imgCard,
      @NonNull ImageView imgEdit, @NonNull ImageView imgProvider, @NonNull TextView lbl,
      @NonNull RelativeLayout rechDetails, @NonNull TextView tvMobile,
      @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.animation = anim;
    this.cancelButton = btnCancel;
    this.confirmButton = btnConfirm;
    this.pinInput = etTPin;
    this.cardView = imgCard;
    this.editImage = imgEdit;
    this.providerImage = imgProvider;
    this.label = lbl;
    this.rechargeDetails = rechDetails;
    this.mobileText = tvMobile;
    this.operatorText = tvOperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view as the dialog root. When attachToParent is
    // true, the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.pay_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break below lands after this block with id set to the view just looked up, so the
    // lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.anim;
      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view message.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etTPin;
      EditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.rechDetails;
      RelativeLayout rechDetails = ViewBindings.findChildViewById(rootView, id);
      if (rechDetails == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null. The root cast can
      // still throw if the layout root is not a RelativeLayout.
      return new PayConfirmationDialogBinding((RelativeLayout) rootView, anim, btnCancel, btnConfirm,
          etTPin, imgCard, imgEdit, imgProvider, lbl, rechDetails, tvMobile, tvOperator);
    }
    // For example, if anim through imgProvider exist but lbl does not, id equals R.id.lbl and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
