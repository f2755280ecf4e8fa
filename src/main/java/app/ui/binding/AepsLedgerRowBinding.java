/*
 * Wraps one inflated ledger row layout, a card holding four image views and twelve text views, and
 * exposes each view as a public final field. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind directly on a row view they already have. bind
 * looks up every child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Instances hold no other
 * state and do not change after construction.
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

public final class AepsLedgerRowBinding implements ViewBinding {
  /**
   * The layout's root card; getRoot returns it, and it is the same object as the public card
   * field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Field names drop the prefixes of the layout ids: this field is bound from R.id.btnComplain,
   * and amount is bound from R.id.tvAmount.
   */
  @NonNull
  public final ImageView complain;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final ImageView invoice;

  @NonNull
  public final ImageView share;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView chargeValue;

  @NonNull
  public final TextView closingBalance;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView openBalance;

  @NonNull
  public final TextView rDetails;

  @NonNull
  public final TextView stType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView transaction;

  @NonNull
  public final TextView txnId;

  @NonNull
  public final TextView txnType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AepsLedgerRowBinding(@NonNull CardView rootView, @NonNull ImageView btnComplain,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnInvoice, @NonNull ImageView btnShare,
      @NonNull CardView cardView, @NonNull TextView tvAmount, @NonNull TextView tvCharge,
      @NonNull TextView tvChargeValue, @NonNull TextView tvClosingBalance,
      @NonNull TextView tvDateTime, @NonNull TextView tvOpenBalance, @NonNull TextView tvRDetails,
      @NonNull TextView tvStType, @NonNull TextView tvStatus, @NonNull TextView tvTransaction,
      @NonNull TextView tvTxnId, @NonNull TextView tvTxnType) {
    this.rootView = rootView;
    this.complain = btnComplain;
    this.confirm = btnConfirm;
    this.invoice = btnInvoice;
    this.share = btnShare;
    this.card = cardView;
    this.amount = tvAmount;
    this.charge = tvCharge;
    this.chargeValue = tvChargeValue;
    this.closingBalance = tvClosingBalance;
    this.dateTime = tvDateTime;
    this.openBalance = tvOpenBalance;
    this.rDetails = tvRDetails;
    this.stType = tvStType;
    this.status = tvStatus;
    this.transaction = tvTransaction;
    this.txnId = tvTxnId;
    this.txnType = tvTxnType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater generates no layout params from a parent for
   * the returned root.
   */
  @NonNull
  public static AepsLedgerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsLedgerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root rather than parent, which
    // is what bind needs; passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.adapter_report_aeps_ladger_list_row, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent fails on
    // addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsLedgerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out to the throw below with id still set to the failed
    // lookup, while reaching the end returns the binding. Lookups run in the order written, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btnComplain;
      // findChildViewById searches the views below rootView, so a matching id on the root itself
      // is not found.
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

      // The root is cast rather than looked up; a root of another type fails here with
      // ClassCastException.
      CardView bankCard = (CardView) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvChargeValue;
      TextView tvChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeValue == null) {
        break missingId;
      }

      id = R.id.tvClosingBalance;
      TextView tvClosingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingBalance == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvOpenBalance;
      TextView tvOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBalance == null) {
        break missingId;
      }

      id = R.id.tvRDetails;
      TextView tvRDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRDetails == null) {
        break missingId;
      }

      id = R.id.tvStType;
      TextView tvStType = ViewBindings.findChildViewById(rootView, id);
      if (tvStType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvTxnType;
      TextView tvTxnType = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnType == null) {
        break missingId;
      }

      return new AepsLedgerRowBinding((CardView) rootView, btnComplain, btnConfirm, btnInvoice,
          btnShare, bankCard, tvAmount, tvCharge, tvChargeValue, tvClosingBalance, tvDateTime,
          tvOpenBalance, tvRDetails, tvStType, tvStatus, tvTransaction, tvTxnId, tvTxnType);
    }
    // Example: if every lookup through tvChargeValue succeeds but tvClosingBalance is absent, id
    // is R.id.tvClosingBalance, and the message ends with that resource name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
