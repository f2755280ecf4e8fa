/*
 * Binds one report row laid out in a CardView and gives typed access to eight text views and three
 * image views. inflate inflates the row layout, optionally attaches it, and passes it to bind.
 * bind looks up eleven children by id in a fixed order, reuses the root itself as cardView instead
 * of looking it up, and stops at the first missing child with a NullPointerException naming it.
 * The private constructor only stores these references, so each field keeps pointing at the same
 * view for the binding's whole life.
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

public final class AdapterReportPanListRowBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView TVAmount;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnInvoice;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CardView cardView;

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

  private AdapterReportPanListRowBinding(@NonNull CardView rootView, @NonNull TextView TVAmount,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnInvoice, @NonNull ImageView btnShare,
      @NonNull CardView cardView, @NonNull TextView tvBalance, @NonNull TextView tvCharge,
      @NonNull TextView tvDateTime, @NonNull TextView tvMobile, @NonNull TextView tvProfit,
      @NonNull TextView tvStatus, @NonNull TextView tvTxnId) {
    this.root = rootView;
    this.TVAmount = TVAmount;
    this.btnConfirm = btnConfirm;
    this.btnInvoice = btnInvoice;
    this.btnShare = btnShare;
    this.cardView = cardView;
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
    return root;
  }

  @NonNull
  public static AdapterReportPanListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent is only valid because attach is false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReportPanListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters; with attachToParent true it must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_report_pan_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReportPanListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TVAmount;
      // A view of a different class under this id throws ClassCastException on assignment instead
      // of returning null.
      TextView TVAmount = ViewBindings.findChildViewById(rootView, id);
      if (TVAmount == null) {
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

      // The root card itself is exposed as cardView.
      CardView cardView = (CardView) rootView;

      // No lookup was made for cardView, so id still holds btnShare's id until reset here. The
      // cast above has already thrown ClassCastException if the root is not a CardView, even when
      // later children are missing.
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

      // rootView is cast a second time; it is the same card already held as cardView.
      return new AdapterReportPanListRowBinding((CardView) rootView, TVAmount, btnConfirm,
          btnInvoice, btnShare, cardView, tvBalance, tvCharge, tvDateTime, tvMobile, tvProfit,
          tvStatus, tvTxnId);
    }
    // id names the first child in lookup order that was not found, for example tvCharge when
    // tvBalance exists but tvCharge does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
