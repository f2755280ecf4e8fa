/*
 * Binds the views of the home_wallet_items_row layout, whose root is a MaterialCardView, to typed
 * fields. inflate creates the row from that layout and passes it to bind. bind treats the root
 * itself as walletCard, then finds the other thirteen views by id in a fixed order before calling
 * the private constructor. Any missing id aborts with a NullPointerException that names it, so a
 * returned binding never holds a null field.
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

public final class HomeWalletItemBinding implements ViewBinding {
  /**
   * Same object as walletCard; bind passes the cast root once for each.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: it is the root view itself, so it cannot be reported missing.
   */
  @NonNull
  public final MaterialCardView walletCard;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final LinearLayout aepsWalletSection;

  @NonNull
  public final LinearLayout matmSection;

  @NonNull
  public final LinearLayout reloadSection;

  @NonNull
  public final RelativeLayout shimmerLayout;

  @NonNull
  public final TextView aepsBalanceText;

  @NonNull
  public final TextView mainBalanceText;

  @NonNull
  public final TextView matmBalanceText;

  @NonNull
  public final TextView walletSectionText;

  @NonNull
  public final LinearLayout walletTitleContainer;

  @NonNull
  public final LinearLayout walletSectionContainer;

  /**
   * Each short id-style parameter maps to a longer field name, for example secMatm to matmSection
   * and tvWalletTitleCon to walletTitleContainer. The argument order in bind must match this
   * parameter list exactly, since several neighbours share a type and a swap would still compile.
   */
  private HomeWalletItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewWallet, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView imgApp, @NonNull LinearLayout secAepsWallet,
      @NonNull LinearLayout secMatm, @NonNull LinearLayout secReload,
      @NonNull RelativeLayout shimmer, @NonNull TextView tvAepsBalance,
      @NonNull TextView tvMainBalance, @NonNull TextView tvMatmBalance,
      @NonNull TextView tvWalletSec, @NonNull LinearLayout tvWalletTitleCon,
      @NonNull LinearLayout walletSecCon) {
    this.rootView = rootView;
    this.walletCard = cardViewWallet;
    this.firstDivider = divider1;
    this.secondDivider = divider2;
    this.appImage = imgApp;
    this.aepsWalletSection = secAepsWallet;
    this.matmSection = secMatm;
    this.reloadSection = secReload;
    this.shimmerLayout = shimmer;
    this.aepsBalanceText = tvAepsBalance;
    this.mainBalanceText = tvMainBalance;
    this.matmBalanceText = tvMatmBalance;
    this.walletSectionText = tvWalletSec;
    this.walletTitleContainer = tvWalletTitleCon;
    this.walletSectionContainer = walletSecCon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the card comes back outside any hierarchy and with
   * no layout parameters from a container.
   */
  @NonNull
  public static HomeWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a parent, if given, only supplies layout parameters. The addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_wallet_items_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWalletItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when every child id is present.
      MaterialCardView cardViewWallet = (MaterialCardView) rootView;

      // Ids are checked top to bottom, and id is overwritten before each lookup so that on a break
      // it names the view not found; for example, a null divider2 leaves id equal to
      // R.id.divider2.
      id = R.id.divider1;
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

      return new HomeWalletItemBinding((MaterialCardView) rootView, cardViewWallet, divider1,
          divider2, imgApp, secAepsWallet, secMatm, secReload, shimmer, tvAepsBalance,
          tvMainBalance, tvMatmBalance, tvWalletSec, tvWalletTitleCon, walletSecCon);
    }
    // Reached only through a break. getResourceName turns the stored int back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
