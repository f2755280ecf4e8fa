/*
 * Gives typed access to the eight children of the bbps_fetch_bill_params layout under a
 * RelativeLayout root: a button, two CardViews, an ImageView, a ListView, a ProgressBar and two
 * TextViews. inflate builds the tree and hands it to bind. bind looks up each child in a fixed
 * order and builds the holder only when every lookup succeeds. The title id is read from
 * com.karumi.dexter.R, while every other id and the layout come from the app's own R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BbpsFetchBillParamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CardView noData;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, and every field is non-null by the time it is set.
   */
  private BbpsFetchBillParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull CardView imgCard,
      @NonNull ImageView imgProvider, @NonNull ListView listView, @NonNull ProgressBar loader,
      @NonNull CardView noData, @NonNull TextView title, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.imgCard = imgCard;
    this.imgProvider = imgProvider;
    this.listView = listView;
    this.loader = loader;
    this.noData = noData;
    this.title = title;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbpsFetchBillParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbpsFetchBillParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bbps_fetch_bill_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout that lacks any of the eight ids fails at
    // inflation time rather than on a later field access.
    return bind(root);
  }

  @NonNull
  public static BbpsFetchBillParamsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so a layout missing both btnProceed
      // and tvMsg reports only btnProceed.
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noData;
      CardView noData = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Unlike the other seven ids, title is taken from com.karumi.dexter.R, and the lookup
      // matches whatever value that constant holds.
      id = com.karumi.dexter.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even though all eight children were found.
      return new BbpsFetchBillParamsBinding((RelativeLayout) rootView, btnProceed, imgCard,
          imgProvider, listView, loader, noData, title, tvMsg);
    }
    // For example, if loader is absent, the first four lookups succeed and id is left at
    // R.id.loader, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
