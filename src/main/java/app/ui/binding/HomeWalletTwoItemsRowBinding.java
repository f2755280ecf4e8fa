/*
 * Holds typed references to the views of a wallet row whose root is a MaterialCardView: three
 * balance TextViews, the LinearLayout sections around them, dividers, an image and a
 * RelativeLayout named shimmer. inflate builds R.layout.home_wallet_two_items_row and passes it to
 * bind. bind takes the root by cast, then resolves thirteen required descendants in order before
 * constructing. The card is both the root and a bound field, so the binding holds it twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

public final class HomeWalletTwoItemsRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView cardViewWallet;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final LinearLayout secAepsWallet;

  @NonNull
  public final LinearLayout secMatm;

  @NonNull
  public final LinearLayout secReload;

  @NonNull
  public final RelativeLayout shimmer;

  @NonNull
  public final TextView tvAepsBalance;

  @NonNull
  public final TextView tvMainBalance;

  @NonNull
  public final TextView tvMatmBalance;

  @NonNull
  public final TextView tvWalletSec;

  /**
   * Despite its tv prefix this is a LinearLayout, and the lookup in bind must use that type or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvWalletTitleCon;

  @NonNull
  public final LinearLayout walletSecCon;

  /**
   * Private; bind is its only caller and guarantees that every argument is non-null.
   */
  private HomeWalletTwoItemsRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewWallet, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView imgApp, @NonNull LinearLayout secAepsWallet,
      @NonNull LinearLayout secMatm, @NonNull LinearLayout secReload,
      @NonNull RelativeLayout shimmer, @NonNull TextView tvAepsBalance,
      @NonNull TextView tvMainBalance, @NonNull TextView tvMatmBalance,
      @NonNull TextView tvWalletSec, @NonNull LinearLayout tvWalletTitleCon,
      @NonNull LinearLayout walletSecCon) {
    this.rootView = rootView;
    this.cardViewWallet = cardViewWallet;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgApp = imgApp;
    this.secAepsWallet = secAepsWallet;
    this.secMatm = secMatm;
    this.secReload = secReload;
    this.shimmer = shimmer;
    this.tvAepsBalance = tvAepsBalance;
    this.tvMainBalance = tvMainBalance;
    this.tvMatmBalance = tvMatmBalance;
    this.tvWalletSec = tvWalletSec;
    this.tvWalletTitleCon = tvWalletTitleCon;
    this.walletSecCon = walletSecCon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWalletTwoItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWalletTwoItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; addView does the attaching when requested, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.home_wallet_two_items_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWalletTwoItemsRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is taken by cast rather than found by ID, since findChildViewById only searches
      // below rootView; this cast runs first, so a root that is not a card fails with
      // ClassCastException before any child is checked.
      MaterialCardView cardViewWallet = (MaterialCardView) rootView;

      id = R.id.divider1;
      // Each lookup returns null when no descendant has the ID, and the break then leaves id
      // pointing at that ID.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imgApp;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.secAepsWallet;
      LinearLayout secAepsWallet = ViewBindings.findChildViewById(rootView, id);
      if (secAepsWallet == null) {
        break missingId;
      }

      id = R.id.secMatm;
      LinearLayout secMatm = ViewBindings.findChildViewById(rootView, id);
      if (secMatm == null) {
        break missingId;
      }

      id = R.id.secReload;
      LinearLayout secReload = ViewBindings.findChildViewById(rootView, id);
      if (secReload == null) {
        break missingId;
      }

      // shimmer is required like the rest: if it is absent, id stays R.id.shimmer and the six
      // lookups after it are skipped.
      id = R.id.shimmer;
      RelativeLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvAepsBalance;
      TextView tvAepsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAepsBalance == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      TextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvMatmBalance;
      TextView tvMatmBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMatmBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletSec;
      TextView tvWalletSec = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSec == null) {
        break missingId;
      }

      id = R.id.tvWalletTitleCon;
      LinearLayout tvWalletTitleCon = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitleCon == null) {
        break missingId;
      }

      id = R.id.walletSecCon;
      LinearLayout walletSecCon = ViewBindings.findChildViewById(rootView, id);
      if (walletSecCon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root is cast again here and
      // passed as both rootView and cardViewWallet.
      return new HomeWalletTwoItemsRowBinding((MaterialCardView) rootView, cardViewWallet,
          divider1, divider2, imgApp, secAepsWallet, secMatm, secReload, shimmer, tvAepsBalance,
          tvMainBalance, tvMatmBalance, tvWalletSec, tvWalletTitleCon, walletSecCon);
    }
    // The integer ID is turned into its resource name, in package:type/entry form, so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
