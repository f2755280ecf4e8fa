/*
 * Holds the sixteen views of one row of the adapter_report_wallet_ladger_list_row layout, whose
 * root is a CardView. inflate builds the row and hands it to bind. bind finds four ImageViews,
 * casts the root as cardView, then finds eleven TextViews by id, stopping at the first missing one
 * with a NullPointerException that names it. The private constructor only stores what bind found,
 * and getRoot returns the same CardView as the cardView field.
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

public final class WalletLedgerRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView complainImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageView invoiceImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Refers to the root itself rather than a child, so it is always the same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView closingBalanceText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView openBalanceText;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextView providerText;

  @NonNull
  public final TextView rDetailsText;

  @NonNull
  public final TextView statusTypeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView txnIdText;

  /**
   * Arguments arrive in the order bind looks them up, four ImageViews, the root card, then eleven
   * TextViews. Adjacent parameters share types, so a reordering in bind would still compile but
   * bind the wrong views.
   */
  private WalletLedgerRowBinding(@NonNull CardView rootView, @NonNull ImageView complainImage,
      @NonNull ImageView confirmImage, @NonNull ImageView invoiceImage,
      @NonNull ImageView shareImage, @NonNull CardView cardView, @NonNull TextView amountText,
      @NonNull TextView closingBalanceText, @NonNull TextView dateTimeText,
      @NonNull TextView numberText, @NonNull TextView openBalanceText,
      @NonNull TextView productText, @NonNull TextView providerText,
      @NonNull TextView rDetailsText, @NonNull TextView statusTypeText,
      @NonNull TextView statusText, @NonNull TextView txnIdText) {
    this.rootView = rootView;
    this.complainImage = complainImage;
    this.confirmImage = confirmImage;
    this.invoiceImage = invoiceImage;
    this.shareImage = shareImage;
    this.cardView = cardView;
    this.amountText = amountText;
    this.closingBalanceText = closingBalanceText;
    this.dateTimeText = dateTimeText;
    this.numberText = numberText;
    this.openBalanceText = openBalanceText;
    this.productText = productText;
    this.providerText = providerText;
    this.rDetailsText = rDetailsText;
    this.statusTypeText = statusTypeText;
    this.statusText = statusText;
    this.txnIdText = txnIdText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLedgerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's layout attributes are ignored at inflation, so code that
    // places the row must give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLedgerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only contributes layout parameters. Attaching
    // happens in the addView below, and only when the flag is set, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.adapter_report_wallet_ladger_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLedgerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // btnConfirm must be an ImageView here, while the dmt confirmation dialog binding reads the
      // same id as an AppCompatButton. Ids are shared across layouts, and each binding searches
      // only under its own root.
      id = R.id.btnComplain;
      ImageView complainImage = ViewBindings.findChildViewById(rootView, id);
      if (complainImage == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      ImageView invoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImage == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // This cast sits between the image and text lookups. A missing image id is reported before a
      // wrong root type, while a missing text id is reported only after the cast has succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvClosingBalance;
      TextView closingBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (closingBalanceText == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tvOpenBalance;
      TextView openBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (openBalanceText == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView providerText = ViewBindings.findChildViewById(rootView, id);
      if (providerText == null) {
        break missingId;
      }

      id = R.id.tvRDetails;
      TextView rDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (rDetailsText == null) {
        break missingId;
      }

      // The view with id tvStType is stored in statusTypeText, and tvRDetails above goes to
      // rDetailsText. Field and id names differ, so match them by id when changing the layout.
      id = R.id.tvStType;
      TextView statusTypeText = ViewBindings.findChildViewById(rootView, id);
      if (statusTypeText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView txnIdText = ViewBindings.findChildViewById(rootView, id);
      if (txnIdText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast again for rootView,
      // giving the same object as cardView.
      return new WalletLedgerRowBinding((CardView) rootView, complainImage, confirmImage,
          invoiceImage, shareImage, cardView, amountText, closingBalanceText, dateTimeText,
          numberText, openBalanceText, productText, providerText, rDetailsText, statusTypeText,
          statusText, txnIdText);
    }
    // The break leaves id at the first failed lookup, and getResourceName converts it to its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
