/*
 * Gives typed access to the views of one adapter_report_fund_request_row layout, whose top view is
 * a CardView. Both inflate overloads end in bind, which looks up nine children by id in a fixed
 * order. Only then does it call the private constructor, so every public field is non-null in a
 * built instance. The first id that cannot be found is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterReportFundRequestRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnInvoice;

  @NonNull
  public final ImageView btnShare;

  /**
   * Same object as rootView. bind takes it from the root itself instead of a child lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvType;

  private AdapterReportFundRequestRowBinding(@NonNull CardView rootView,
      @NonNull ImageView btnInvoice, @NonNull ImageView btnShare, @NonNull CardView cardView,
      @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvDateTime,
      @NonNull TextView tvProfit, @NonNull TextView tvRef, @NonNull TextView tvStatus,
      @NonNull TextView tvTxnId, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnInvoice = btnInvoice;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvDateTime = tvDateTime;
    this.tvProfit = tvProfit;
    this.tvRef = tvRef;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReportFundRequestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReportFundRequestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_report_fund_request_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReportFundRequestRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnInvoice;
      // Lookups go in field order, so with tvRef and tvType both missing, only tvRef is named in
      // the exception.
      ImageView btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a CardView therefore
      // throws ClassCastException before any later id is checked, while a missing btnInvoice or
      // btnShare is still reported first.
      CardView cardView = (CardView) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterReportFundRequestRowBinding((CardView) rootView, btnInvoice, btnShare,
          cardView, tvAmount, tvBalance, tvDateTime, tvProfit, tvRef, tvStatus, tvTxnId, tvType);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
