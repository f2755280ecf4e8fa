/*
 * Binds the otp_password_reset_view layout, whose root is a RelativeLayout. It keeps typed
 * references to its three EditTexts, proceed button, two cards, image and LinearLayout. Either
 * inflate overload inflates the layout and passes the root to bind; bind can also be called on an
 * existing view from that layout. bind resolves all eight children before the constructor runs, so
 * a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtpPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etPasswordOld;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final CardView otpCard;

  @NonNull
  public final ImageView tvLbl;

  @NonNull
  public final LinearLayout viewCon;

  @NonNull
  public final MaterialCardView viewPassword;

  private OtpPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull EditText etConfirmPin,
      @NonNull EditText etPasswordOld, @NonNull EditText etPin, @NonNull CardView otpCard,
      @NonNull ImageView tvLbl, @NonNull LinearLayout viewCon,
      @NonNull MaterialCardView viewPassword) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etConfirmPin = etConfirmPin;
    this.etPasswordOld = etPasswordOld;
    this.etPin = etPin;
    this.otpCard = otpCard;
    this.tvLbl = tvLbl;
    this.viewCon = viewCon;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by hand afterwards, so
    // bind always gets the layout's root and never the parent.
    View root = inflater.inflate(R.layout.otp_password_reset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpPasswordResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On the first failed lookup, control jumps past the return with id naming that view. The
    // checks follow field order, from btnProceed through viewPassword.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etConfirmPin;
      EditText etConfirmPin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etPasswordOld;
      EditText etPasswordOld = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.otpCard;
      // This cast accepts any CardView subclass, so a MaterialCardView with this id would also
      // match.
      CardView otpCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (otpCard == null) {
        break missingId;
      }

      id = R.id.tvLbl;
      ImageView tvLbl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      id = R.id.viewCon;
      LinearLayout viewCon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCon == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      // This cast requires a MaterialCardView; a plain CardView with this id throws
      // ClassCastException.
      MaterialCardView viewPassword = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout.
      return new OtpPasswordResetBinding((RelativeLayout) rootView, btnProceed, etConfirmPin,
          etPasswordOld, etPin, otpCard, tvLbl, viewCon, viewPassword);
    }
    // Builds the message from the resource name of the first missing id, not its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
