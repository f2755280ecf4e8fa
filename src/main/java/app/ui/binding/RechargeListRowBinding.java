/*
 * Binds one row of the recent_recharge_list_row layout, holding an amount, a card, a provider
 * image, a status view and a mobile text. inflate creates the row and bind resolves the five
 * children in a fixed order before building the binding. The fields take shorter names than the
 * layout ids, and the constructor maps one to the other.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class RechargeListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView provider;

  /**
   * Typed only as View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View status;

  @NonNull
  public final TextView mobile;

  /**
   * Parameters carry the layout id names and are stored under shorter field names: TVAmount
   * becomes amount, imgCard becomes card, imgProvider becomes provider, statusView becomes status
   * and tvMobile becomes mobile.
   */
  private RechargeListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView TVAmount,
      @NonNull CardView imgCard, @NonNull ImageView imgProvider, @NonNull View statusView,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.amount = TVAmount;
    this.card = imgCard;
    this.provider = imgProvider;
    this.status = statusView;
    this.mobile = tvMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the row itself; a list adapter normally passes its parent
    // with false so the row gets matching layout params but is not added twice.
    View root = inflater.inflate(R.layout.recent_recharge_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run TVAmount, imgCard, imgProvider, statusView, tvMobile. The error names the first
    // one absent, so if the card and the mobile text are both missing, imgCard is reported.
    missingId: {
      id = R.id.TVAmount;
      TextView TVAmount = ViewBindings.findChildViewById(rootView, id);
      if (TVAmount == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed; any other root
      // type throws ClassCastException at this point.
      return new RechargeListRowBinding((RelativeLayout) rootView, TVAmount, imgCard, imgProvider,
          statusView, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
