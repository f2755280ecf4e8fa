/*
 * Wraps one inflated row layout whose root is a card, exposing its proceed button and five text
 * views as final fields. Both inflate overloads end in bind, which resolves each child by id and
 * only then calls the private constructor, so an instance exists only when every view was found.
 * The cardView field and getRoot return the same card object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DmtBenListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTxnId;

  private DmtBenListRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnProceed,
      @NonNull CardView cardView, @NonNull TextView tvAccount, @NonNull TextView tvBank,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardView = cardView;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTxnId = tvTxnId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtBenListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no parent LayoutParams, so this form
    // suits a caller that attaches the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtBenListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the parent only supplies LayoutParams, and the next
    // lines do the attaching; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dmt_ben_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtBenListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The id variable always holds the id being checked, so after a break it names the missing
    // view; e.g. if tvBank is absent the message ends with id/tvBank, and tvMobile, tvName and
    // tvTxnId are never checked.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The card is the root itself, not a child, so it is cast rather than looked up; a root that
      // is not a CardView fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      return new DmtBenListRowBinding((CardView) rootView, btnProceed, cardView, tvAccount, tvBank,
          tvMobile, tvName, tvTxnId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
