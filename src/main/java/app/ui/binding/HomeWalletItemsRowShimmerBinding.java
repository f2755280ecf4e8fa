/*
 * Binds the home_wallet_items_row_shimmer layout by its MaterialCardView root alone. No children
 * are looked up, so the binding only inflates the row and hands back its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

public final class HomeWalletItemsRowShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private HomeWalletItemsRowShimmerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWalletItemsRowShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWalletItemsRowShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_wallet_items_row_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWalletItemsRowShimmerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and with no child lookups nothing else touches
    // rootView before the cast. This check therefore gives a null root a clear failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeWalletItemsRowShimmerBinding((MaterialCardView) rootView);
  }
}
