/*
 * Wraps one inflated row layout in typed fields, so callers can skip repeated findViewById calls.
 * The row is a card holding delete and proceed buttons, mobile, bank and status sections, and
 * account, bank, mobile, name, status and transaction-ID text. Either inflate overload builds the
 * view tree from the row layout and hands it to bind. bind looks up every child by ID and either
 * returns a fully populated binding or throws, naming the first ID it could not find. The instance
 * keeps no other state, and all fields are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/**
 * Every public field is final and set once in the private constructor, so a binding can only be
 * obtained through bind or inflate, and those return one only after every lookup found a view.
 */
public final class DmtBenListRowBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDeleteP;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * card refers to the same CardView object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout secBankContainer;

  @NonNull
  public final LinearLayout secStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatusP;

  @NonNull
  public final TextView tvTxnId;

  private DmtBenListRowBinding2(@NonNull CardView rootView, @NonNull AppCompatButton btnDeleteP,
      @NonNull AppCompatButton btnProceed, @NonNull CardView cardView,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout secBankContainer,
      @NonNull LinearLayout secStatus, @NonNull TextView tvAccount, @NonNull TextView tvBank,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvStatusP,
      @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnDeleteP = btnDeleteP;
    this.btnProceed = btnProceed;
    this.card = cardView;
    this.llMobile = llMobile;
    this.secBankContainer = secBankContainer;
    this.secStatus = secStatus;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvStatusP = tvStatusP;
    this.tvTxnId = tvTxnId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same object as card, typed as CardView through the covariant override of
    // ViewBinding's getRoot.
    return rootView;
  }

  @NonNull
  public static DmtBenListRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; a caller that adds it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtBenListRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent and still return the row root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dmt_ben_list_row_pdmt, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtBenListRowBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first missing view and falls through to the exception
    // code below; success returns from inside the block.
    missingId: {
      id = R.id.btnDeleteP;
      AppCompatButton btnDeleteP = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteP == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The root view itself is the card.
      CardView card = (CardView) rootView;

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.secBankContainer;
      LinearLayout secBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (secBankContainer == null) {
        break missingId;
      }

      id = R.id.secStatus;
      LinearLayout secStatus = ViewBindings.findChildViewById(rootView, id);
      if (secStatus == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatusP;
      TextView tvStatusP = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusP == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as card. The earlier cast already required the
      // layout's top element to be a CardView, or a ClassCastException would have been thrown
      // there.
      return new DmtBenListRowBinding2((CardView) rootView, btnDeleteP, btnProceed, card, llMobile,
          secBankContainer, secStatus, tvAccount, tvBank, tvMobile, tvName, tvStatusP, tvTxnId);
    }
    // Example: if tvBank is absent, the lookups for btnDeleteP through tvAccount succeed and id
    // still holds R.id.tvBank at the break. The message then ends with that resource's full name
    // in package:id/entry form, and the views after tvBank are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
