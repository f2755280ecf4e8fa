/*
 * Binds the OTP dialog layout, a card holding resend and submit buttons, a close image, an OTP
 * input, a message text and a linear layout, to public fields. inflate inflates without attaching
 * and hands the root to bind. bind resolves all six children in a fixed order and throws with the
 * name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class OtpDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Field names differ from the layout ids: resend is R.id.btnResend, close is R.id.imgClose,
   * submit is R.id.otp_submit and message is R.id.tvMsg.
   */
  @NonNull
  public final AppCompatButton resend;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText otp;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView message;

  private OtpDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnResend,
      @NonNull ImageView imgClose, @NonNull EditText otp, @NonNull AppCompatButton otpSubmit,
      @NonNull LinearLayout top, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.resend = btnResend;
    this.close = imgClose;
    this.otp = otp;
    this.submit = otpSubmit;
    this.top = top;
    this.message = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself for bind; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_login_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnResend;
      AppCompatButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otp_submit;
      AppCompatButton otpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (otpSubmit == null) {
        break missingId;
      }

      // Unlike the other ids here, top is read from the com.karumi.dexter R class; the lookup
      // matches whichever child holds that integer id.
      id = com.karumi.dexter.R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root must be a CardView for
      // the cast.
      return new OtpDialogBinding((CardView) rootView, btnResend, imgClose, otp, otpSubmit, top,
          tvMsg);
    }
    // Example: a layout lacking the close image leaves id at R.id.imgClose, so the thrown message
    // names that resource and the later lookups for otp, otp_submit, top and tvMsg are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
