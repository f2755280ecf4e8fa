/*
 * Gives typed access to the views of the mobile_amount_enter_activity layout, whose root is a
 * RelativeLayout. Inflation and binding are split: the inflate methods build the view tree, and
 * bind walks eleven ids in a fixed order and collects each child. Only when none is missing does
 * bind create the binding through the private constructor. Any absent child aborts with a
 * NullPointerException carrying its resource name, so a layout edit that removes or renames one of
 * these ids fails at bind time rather than on first use of the field.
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

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MobileAmountEnterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Typed only as View, so any view class the layout uses for div is accepted.
   */
  @NonNull
  public final View div;

  @NonNull
  public final EditText etAmount;

  /**
   * etNumberInput is held as a RelativeLayout, so code that reads input must use etAmount, the
   * only EditText bound here.
   */
  @NonNull
  public final RelativeLayout etNumberInput;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileCarrier;

  @NonNull
  public final TextView tvPlans;

  private MobileAmountEnterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull View div, @NonNull EditText etAmount,
      @NonNull RelativeLayout etNumberInput, @NonNull ImageView icBack, @NonNull CardView imgCard,
      @NonNull ImageView imgProvider, @NonNull TextView lbl, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileCarrier, @NonNull TextView tvPlans) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.div = div;
    this.etAmount = etAmount;
    this.etNumberInput = etNumberInput;
    this.icBack = icBack;
    this.imgCard = imgCard;
    this.imgProvider = imgProvider;
    this.lbl = lbl;
    this.tvMobile = tvMobile;
    this.tvMobileCarrier = tvMobileCarrier;
    this.tvPlans = tvPlans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileAmountEnterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileAmountEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated layout rather than parent, and bind
    // needs that layout as its root.
    View root = inflater.inflate(R.layout.mobile_amount_enter_activity, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileAmountEnterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.div;
      // No cast here, because the field is a plain View.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNumberInput;
      // A wrong view type under any of these ids throws ClassCastException at its cast, not the
      // missing-view exception below.
      RelativeLayout etNumberInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileCarrier;
      TextView tvMobileCarrier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCarrier == null) {
        break missingId;
      }

      id = R.id.tvPlans;
      TextView tvPlans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      // Every one of the eleven lookups returned a view; the root must be a RelativeLayout for
      // this cast to succeed.
      return new MobileAmountEnterActivityBinding((RelativeLayout) rootView, btnProceed, div,
          etAmount, etNumberInput, icBack, imgCard, imgProvider, lbl, tvMobile, tvMobileCarrier,
          tvPlans);
    }
    // id is the first id whose lookup failed, e.g. R.id.lbl when every view from btnProceed to
    // imgProvider was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
