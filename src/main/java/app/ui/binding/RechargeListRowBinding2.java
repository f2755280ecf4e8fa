/*
 * Exposes the views of one recharge report row as typed final fields. The row is a CardView root
 * with amount, balance, charge, date-time, mobile, profit, status and transaction-ID text, plus
 * four image actions for complain, confirm, invoice and share. inflate turns the row layout into a
 * view tree and passes it to bind. bind resolves twelve child IDs in declaration order and treats
 * the root itself as the card. A binding exists only when every lookup succeeds; the first missing
 * ID aborts with a named exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class RechargeListRowBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * TVAmount keeps exactly the spelling of the resource ID R.id.TVAmount that bind uses to find
   * it.
   */
  @NonNull
  public final TextView TVAmount;

  /**
   * All four action fields are ImageView instances, so their click listeners attach to images
   * rather than buttons.
   */
  @NonNull
  public final ImageView btnComplain;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnInvoice;

  @NonNull
  public final ImageView btnShare;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  private RechargeListRowBinding2(@NonNull CardView rootView, @NonNull TextView TVAmount,
      @NonNull ImageView btnComplain, @NonNull ImageView btnConfirm,
      @NonNull ImageView btnInvoice, @NonNull ImageView btnShare, @NonNull CardView cardView,
      @NonNull TextView tvBalance, @NonNull TextView tvCharge, @NonNull TextView tvDateTime,
      @NonNull TextView tvMobile, @NonNull TextView tvProfit, @NonNull TextView tvStatus,
      @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.TVAmount = TVAmount;
    this.btnComplain = btnComplain;
    this.btnConfirm = btnConfirm;
    this.btnInvoice = btnInvoice;
    this.btnShare = btnShare;
    this.card = cardView;
    this.tvBalance = tvBalance;
    this.tvCharge = tvCharge;
    this.tvDateTime = tvDateTime;
    this.tvMobile = tvMobile;
    this.tvProfit = tvProfit;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeListRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeListRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would make inflate return the parent instead of the row. Keeping
    // attach false returns the row root, which bind requires.
    View root = inflater.inflate(R.layout.adapter_report_recharge_list_row, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeListRowBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, with id naming the view that failed.
    missingId: {
      id = R.id.TVAmount;
      TextView TVAmount = ViewBindings.findChildViewById(rootView, id);
      if (TVAmount == null) {
        break missingId;
      }

      id = R.id.btnComplain;
      ImageView btnComplain = ViewBindings.findChildViewById(rootView, id);
      if (btnComplain == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      ImageView btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root view itself is the card.
      CardView card = (CardView) rootView;

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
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

      // card was cast from rootView partway through the sequence. So a root that is not a CardView
      // raises ClassCastException after the five action lookups and before tvBalance is checked.
      return new RechargeListRowBinding2((CardView) rootView, TVAmount, btnComplain, btnConfirm,
          btnInvoice, btnShare, card, tvBalance, tvCharge, tvDateTime, tvMobile, tvProfit,
          tvStatus, tvTxnId);
    }
    // Example: for a row missing tvProfit, the nine earlier lookups succeed and id is
    // R.id.tvProfit at the break. The message reads "Missing required view with ID:" followed by
    // that ID's full resource name, and tvStatus and tvTxnId are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
