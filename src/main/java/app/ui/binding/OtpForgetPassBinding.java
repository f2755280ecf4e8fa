/*
 * Holds typed references to the views of a one-time-password and password-reset screen rooted in a
 * RelativeLayout. These are proceed and resend buttons, a password field, a password card, the OTP
 * entry field and its card, a title, an image and a container layout. inflate creates the tree
 * from the layout resource, and bind resolves each of the nine child IDs in a fixed order. bind
 * returns a binding only when all nine are present, and otherwise throws with the first missing
 * ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

public final class OtpForgetPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnResend;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CardView otpCard;

  /**
   * otpView is found under the resource ID otp_view, so the field name and the layout ID differ.
   */
  @NonNull
  public final EditText otpView;

  /**
   * title is resolved through the com.karumi.dexter R class instead of the app's R class. The
   * lookup still searches this root's children for that integer ID.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvLbl;

  @NonNull
  public final LinearLayout viewCon;

  @NonNull
  public final MaterialCardView viewPassword;

  private OtpForgetPassBinding(@NonNull RelativeLayout rootView,
                               @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnResend,
                               @NonNull EditText etPassword, @NonNull CardView otpCard,
                               @NonNull EditText otpView, @NonNull TextView title,
                               @NonNull ImageView tvLbl, @NonNull LinearLayout viewCon,
                               @NonNull MaterialCardView viewPassword) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnResend = btnResend;
    this.etPassword = etPassword;
    this.otpCard = otpCard;
    this.otpView = otpView;
    this.title = title;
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
  public static OtpForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the screen's own root, which bind then casts.
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.otp_forget_pass_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpForgetPassBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block with id still holding the ID that failed.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnResend;
      AppCompatButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.otpCard;
      CardView otpCard = ViewBindings.findChildViewById(rootView, id);
      if (otpCard == null) {
        break missingId;
      }

      id = R.id.otp_view;
      EditText otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLbl;
      ImageView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      id = R.id.viewCon;
      LinearLayout viewCon = ViewBindings.findChildViewById(rootView, id);
      if (viewCon == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      MaterialCardView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown, but only after all child lookups succeed.
      return new OtpForgetPassBinding((RelativeLayout) rootView, btnProceed, btnResend, etPassword,
          otpCard, otpView, title, tvLbl, viewCon, viewPassword);
    }
    // Example: if otp_view is missing, btnProceed, btnResend, etPassword and otpCard pass, and id
    // holds R.id.otp_view. The exception text ends with that ID's package:id/otp_view name, and
    // the four later views are not checked. An ID with no resource entry would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
