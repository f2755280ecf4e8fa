/*
 * Binds the activity_referral_bonus layout: a RelativeLayout root with ten children covering share
 * images, referral text views and container layouts. inflate produces the tree and passes its root
 * to bind. bind finds each child in a fixed order and builds the binding only when none is
 * missing, so every public field is non-null. Fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class ReferralBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, since the binding needs nothing more specific for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView referEarnTxt;

  @NonNull
  public final ImageView referalBonusImg;

  /**
   * secShare and tvReferral are RelativeLayout containers, not text views. The TextView fields are
   * referEarnTxt, tvInviteClick, tvRefCopy and tvReferralValue.
   */
  @NonNull
  public final RelativeLayout secShare;

  @NonNull
  public final ImageView shareReferral;

  @NonNull
  public final TextView tvInviteClick;

  @NonNull
  public final TextView tvRefCopy;

  @NonNull
  public final RelativeLayout tvReferral;

  @NonNull
  public final TextView tvReferralValue;

  /**
   * Private so that instances come only from bind, after all ten lookups have returned non-null
   * views.
   */
  private ReferralBonusBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgShare, @NonNull TextView referEarnTxt,
      @NonNull ImageView referalBonusImg, @NonNull RelativeLayout secShare,
      @NonNull ImageView shareReferral, @NonNull TextView tvInviteClick,
      @NonNull TextView tvRefCopy, @NonNull RelativeLayout tvReferral,
      @NonNull TextView tvReferralValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgShare = imgShare;
    this.referEarnTxt = referEarnTxt;
    this.referalBonusImg = referalBonusImg;
    this.secShare = secShare;
    this.shareReferral = shareReferral;
    this.tvInviteClick = tvInviteClick;
    this.tvRefCopy = tvRefCopy;
    this.tvReferral = tvReferral;
    this.tvReferralValue = tvReferralValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; attaching, if requested, is
    // done next with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups follow the field order from divider to tvReferralValue, and the first absent view
    // stops the chain. For example, if shareReferral is missing, tvInviteClick and later views are
    // never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.referEarnTxt;
      TextView referEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (referEarnTxt == null) {
        break missingId;
      }

      id = R.id.referalBonusImg;
      ImageView referalBonusImg = ViewBindings.findChildViewById(rootView, id);
      if (referalBonusImg == null) {
        break missingId;
      }

      id = R.id.secShare;
      RelativeLayout secShare = ViewBindings.findChildViewById(rootView, id);
      if (secShare == null) {
        break missingId;
      }

      id = R.id.shareReferral;
      ImageView shareReferral = ViewBindings.findChildViewById(rootView, id);
      if (shareReferral == null) {
        break missingId;
      }

      id = R.id.tvInviteClick;
      TextView tvInviteClick = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteClick == null) {
        break missingId;
      }

      id = R.id.tvRefCopy;
      TextView tvRefCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRefCopy == null) {
        break missingId;
      }

      id = R.id.tvReferral;
      RelativeLayout tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.tvReferralValue;
      TextView tvReferralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralValue == null) {
        break missingId;
      }

      // All ten views are known to be present here; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ReferralBonusBinding((RelativeLayout) rootView, divider, imgShare, referEarnTxt,
          referalBonusImg, secShare, shareReferral, tvInviteClick, tvRefCopy, tvReferral,
          tvReferralValue);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
