/*
 * Collects the views of a UPI QR popup rooted in a RelativeLayout. These are a bottom bar, a
 * status button, a QR image, a card, a Lottie animation, two section layouts, a timer text, a
 * label, a message and a retry text. Either inflate overload loads the popup layout and calls
 * bind. bind looks up all eleven child IDs in order and builds the binding only when none is
 * missing. A missing view stops the lookups and raises an exception naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

public final class UpiQrPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final AppCompatButton btnStatus;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final TextView lbl;

  /**
   * lottie is typed as LottieAnimationView, so the view under the lottie ID must be of that class.
   * Otherwise the generic assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MaterialCardView qrCard;

  @NonNull
  public final LinearLayout secOne;

  @NonNull
  public final LinearLayout secTwo;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRetry;

  private UpiQrPopupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull AppCompatButton btnStatus, @NonNull ImageView imgQR, @NonNull TextView lbl,
      @NonNull LottieAnimationView lottie, @NonNull MaterialCardView qrCard,
      @NonNull LinearLayout secOne, @NonNull LinearLayout secTwo, @NonNull TextView timer,
      @NonNull TextView tvMsg, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnStatus = btnStatus;
    this.imgQR = imgQR;
    this.lbl = lbl;
    this.lottie = lottie;
    this.qrCard = qrCard;
    this.secOne = secOne;
    this.secTwo = secTwo;
    this.timer = timer;
    this.tvMsg = tvMsg;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiQrPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached popup root, and adding it to a window or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiQrPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach set to false it returns the
    // popup root itself rather than parent.
    View root = inflater.inflate(R.layout.upi_show_qr_popup, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiQrPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each step stores id before its lookup, so at any break id names the view that was null.
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      AppCompatButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.qrCard;
      MaterialCardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.secOne;
      LinearLayout secOne = ViewBindings.findChildViewById(rootView, id);
      if (secOne == null) {
        break missingId;
      }

      id = R.id.secTwo;
      LinearLayout secTwo = ViewBindings.findChildViewById(rootView, id);
      if (secTwo == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The final cast requires a RelativeLayout root and runs only after all eleven lookups pass.
      return new UpiQrPopupBinding((RelativeLayout) rootView, bottomBar, btnStatus, imgQR, lbl,
          lottie, qrCard, secOne, secTwo, timer, tvMsg, tvRetry);
    }
    // Example: if tvMsg is missing, the nine lookups from bottomBar through timer succeed, id
    // holds R.id.tvMsg, and tvRetry is never checked. getResourceName turns the ID into its
    // package:id/tvMsg form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
