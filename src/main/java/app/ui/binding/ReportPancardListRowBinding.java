/*
 * Wraps one inflated report row layout whose root is a card, exposing three ImageViews and
 * thirteen text views, plus the card itself, as final fields. Both inflate overloads end in bind,
 * which looks the sixteen children up in a fixed order and calls the private constructor only once
 * all are found, so an instance never holds a null view. A missing child aborts with
 * NullPointerException naming the first absent id in that order. The fields hold nothing beyond
 * these view references.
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

public final class ReportPancardListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnInvoice;

  @NonNull
  public final ImageView btnShare;

  /**
   * Not a child: bind assigns the root here, so this field and getRoot return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvIdLbl;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvtidValue;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null.
   */
  private ReportPancardListRowBinding(@NonNull CardView rootView, @NonNull ImageView btnConfirm,
      @NonNull ImageView btnInvoice, @NonNull ImageView btnShare, @NonNull CardView cardView,
      @NonNull TextView idValue, @NonNull TextView lbl, @NonNull TextView tvAmount,
      @NonNull TextView tvBalance, @NonNull TextView tvCharge, @NonNull TextView tvDateTime,
      @NonNull TextView tvIdLbl, @NonNull TextView tvMobile, @NonNull TextView tvNumber,
      @NonNull TextView tvProfit, @NonNull TextView tvStatus, @NonNull TextView tvType,
      @NonNull TextView tvtidValue) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnInvoice = btnInvoice;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.idValue = idValue;
    this.lbl = lbl;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCharge = tvCharge;
    this.tvDateTime = tvDateTime;
    this.tvIdLbl = tvIdLbl;
    this.tvMobile = tvMobile;
    this.tvNumber = tvNumber;
    this.tvProfit = tvProfit;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvtidValue = tvtidValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPancardListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no parent LayoutParams; the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPancardListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams, but attachToParent is forced false; the explicit
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_report_pancard_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPancardListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, and each one overwrites id before it is tested, so the id
    // reaching the throw is the first absent one; e.g. with tvCharge and tvStatus both missing,
    // only tvCharge is reported.
    missingId: {
      id = R.id.btnConfirm;
      ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      ImageView btnInvoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Taken from the root by cast, not found by id; a non-CardView root throws
      // ClassCastException here even when the three ImageViews were found.
      CardView cardView = (CardView) rootView;

      // From here on, each TextView cast fails with ClassCastException, not the missing-view
      // error, if the id belongs to a view of another type.
      id = R.id.idValue;
      TextView idValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvIdLbl;
      TextView tvIdLbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdLbl == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvtidValue;
      TextView tvtidValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvtidValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; thirteen arguments are
      // TextViews, so swapping two would compile and silently bind the wrong views.
      return new ReportPancardListRowBinding((CardView) rootView, btnConfirm, btnInvoice, btnShare,
          cardView, idValue, lbl, tvAmount, tvBalance, tvCharge, tvDateTime, tvIdLbl, tvMobile,
          tvNumber, tvProfit, tvStatus, tvType, tvtidValue);
    }
    // getResourceName yields the full name in package:type/entry form, so the message ends with
    // id/ and the entry, e.g. id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
