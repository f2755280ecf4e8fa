/*
 * Binds one row of a UPI transaction list, whose root is a CardView. It holds three image buttons,
 * twelve TextViews and the card itself. Either inflate overload inflates the row and passes its
 * root to bind; a caller can also call bind directly on an existing row view. bind finds fifteen
 * children by id and takes the card from the root without a lookup. It throws on the first child
 * that is absent, so every field of a returned binding is non-null.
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

public final class UpiTransactionRowBinding implements ViewBinding {
  /**
   * The same object as cardView, since bind fills both from one cast of the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnInvoice;

  @NonNull
  public final ImageView btnShare;

  /**
   * Shares its value with rootView: it is the root card, not a child found by id.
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
  public final TextView tvRType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvtidValue;

  private UpiTransactionRowBinding(@NonNull CardView rootView, @NonNull ImageView btnConfirm,
      @NonNull ImageView btnInvoice, @NonNull ImageView btnShare, @NonNull CardView cardView,
      @NonNull TextView idValue, @NonNull TextView lbl, @NonNull TextView tvAmount,
      @NonNull TextView tvBalance, @NonNull TextView tvCharge, @NonNull TextView tvDateTime,
      @NonNull TextView tvIdLbl, @NonNull TextView tvMobile, @NonNull TextView tvRType,
      @NonNull TextView tvStatus, @NonNull TextView tvType, @NonNull TextView tvtidValue) {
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
    this.tvRType = tvRType;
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
  public static UpiTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent only for layout params, then adds the row by
    // hand. bind therefore receives the row's own CardView root and not the parent.
    View root = inflater.inflate(R.layout.upi_transaction_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiTransactionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. The code after the block
    // reports only the first absent child; for example, if tvCharge and tvStatus were both
    // missing, only tvCharge would be named.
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

      // Not looked up, because the root is this card. This step can never be the missing one, and
      // id keeps the btnShare value until the next lookup assigns it.
      CardView cardView = (CardView) rootView;

      id = R.id.idValue;
      // The remaining lookups run in field order from idValue to tvtidValue. Each one expects a
      // TextView or one of its subclasses.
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

      id = R.id.tvRType;
      TextView tvRType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRType == null) {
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

      // The root is cast twice, once here and once for cardView, and either cast throws
      // ClassCastException if the root is not a CardView.
      return new UpiTransactionRowBinding((CardView) rootView, btnConfirm, btnInvoice, btnShare,
          cardView, idValue, lbl, tvAmount, tvBalance, tvCharge, tvDateTime, tvIdLbl, tvMobile,
          tvRType, tvStatus, tvType, tvtidValue);
    }
    // Resolves the first missing id into its resource name so the message names the view as the
    // layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
