/*
 * Wraps the payment_page_activity layout in a typed holder exposing its animation views, text
 * views and sections as public fields. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves each child id in turn and builds the holder only when all of them are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.payment.blinkpe.R;

public final class PaymentPageActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView steps1;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonExplain;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after all eleven lookups succeeded, so each public field is
   * non-null for the life of the object.
   */
  private PaymentPageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationView1,
      @NonNull LottieAnimationView animationView2, @NonNull LinearLayout sectionTwo,
      @NonNull TextView steps, @NonNull TextView steps1, @NonNull RelativeLayout top,
      @NonNull TextView tvAmount, @NonNull TextView tvReason, @NonNull TextView tvReasonExplain,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.sectionTwo = sectionTwo;
    this.steps = steps;
    this.steps1 = steps1;
    this.top = top;
    this.tvAmount = tvAmount;
    this.tvReason = tvReason;
    this.tvReasonExplain = tvReasonExplain;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.payment_page_activity, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPageActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup jumps to the code after this block with id set to the failing id; reaching
    // the return means every view was found.
    missingId: {
      id = R.id.animationView;
      // The result is cast to the declared type, so a view of a different class under this id
      // throws ClassCastException instead of being treated as missing.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animationView1;
      LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animationView2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.steps1;
      TextView steps1 = ViewBindings.findChildViewById(rootView, id);
      if (steps1 == null) {
        break missingId;
      }

      // This id comes from the com.karumi.dexter R class rather than the app's own, so the lookup
      // succeeds only if its value equals the id on the top view in this layout.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonExplain;
      TextView tvReasonExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonExplain == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PaymentPageActivityBinding((RelativeLayout) rootView, animationView, animationView1,
          animationView2, sectionTwo, steps, steps1, top, tvAmount, tvReason, tvReasonExplain,
          tvStatus);
    }
    // If, say, steps1 is the first absent view, id equals R.id.steps1 here and the message ends
    // with a name of the form package:id/steps1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
