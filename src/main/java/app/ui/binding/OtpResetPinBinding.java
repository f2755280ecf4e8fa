/*
 * Holds typed references to the ten views of the otp_reset_pin_view layout. Both inflate overloads
 * inflate that layout unattached, optionally add it to a parent, and pass the root to bind. bind
 * looks up each view by id in a fixed order and builds the holder only if all ten are present;
 * otherwise it throws a NullPointerException naming the first missing resource. Callers reach the
 * root RelativeLayout through getRoot.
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

/**
 * The type Otp reset pin binding.
 */
public final class OtpResetPinBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the layout's root must be a RelativeLayout for
   * the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnResend;

  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etOTP;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final CardView otpCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvLbl;

  @NonNull
  public final LinearLayout viewCon;

  @NonNull
  public final MaterialCardView viewPassword;

  /**
   * Private constructor; instances come only from bind, after every view has been found.
   */
  private OtpResetPinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnResend,
      @NonNull EditText etConfirmPin, @NonNull EditText etOTP, @NonNull EditText etPin,
      @NonNull CardView otpCard, @NonNull TextView title, @NonNull ImageView tvLbl,
      @NonNull LinearLayout viewCon, @NonNull MaterialCardView viewPassword) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnResend = btnResend;
    this.etConfirmPin = etConfirmPin;
    this.etOTP = etOTP;
    this.etPin = etPin;
    this.otpCard = otpCard;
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

  /**
   * Inflate otp reset pin binding.
   *
   * @param inflater the inflater
   * @return the otp reset pin binding
   */
  @NonNull
  public static OtpResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate otp reset pin binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the otp reset pin binding
   */
  @NonNull
  public static OtpResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so inflate returns the layout
    // root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.otp_reset_pin_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind otp reset pin binding.
   *
   * @param rootView the root view
   * @return the otp reset pin binding
   */
  @NonNull
  public static OtpResetPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing view breaks out of this labeled block with id set to the id that failed, and
    // control falls to the exception below.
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

      id = R.id.etConfirmPin;
      EditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etOTP;
      EditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.otpCard;
      CardView otpCard = ViewBindings.findChildViewById(rootView, id);
      if (otpCard == null) {
        break missingId;
      }

      // This id comes from the R class of com.karumi.dexter rather than the app's R, so the lookup
      // finds the title view only if it carries that id value.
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

      // The cast requires the inflated root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new OtpResetPinBinding((RelativeLayout) rootView, btnProceed, btnResend, etConfirmPin,
          etOTP, etPin, otpCard, title, tvLbl, viewCon, viewPassword);
    }
    // Converts the failed id to its full resource name so the exception message shows the view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
