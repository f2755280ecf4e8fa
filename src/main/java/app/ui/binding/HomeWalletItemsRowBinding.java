/*
 * Wraps the home_wallet_items_row_second layout and exposes twelve child views: four LinearLayout
 * sections, a RelativeLayout named shimmer, six text views and the walletSecCon container. The
 * inflate overloads inflate the layout detached and pass its root to bind. bind checks each child
 * in declaration order and either builds a binding whose fields never change or throws. The root
 * must be a RelativeLayout, since bind casts to that type when constructing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/**
 * View binding for the home_wallet_items_row_second layout.
 */
public final class HomeWalletItemsRowBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns the RelativeLayout type rather than
     * plain View, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All public fields are set once by the private constructor. They are non-null by
     * construction, because bind throws before constructing if any lookup fails.
     */
    @NonNull
    public final LinearLayout secAeps;

    @NonNull
    public final LinearLayout secMatm;

    @NonNull
    public final LinearLayout secReload;

    @NonNull
    public final LinearLayout secWalletCard;

    /**
     * Bound as RelativeLayout. The layout must declare shimmer with that class or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout shimmer;

    @NonNull
    public final TextView tvAddAeps;

    @NonNull
    public final TextView tvAddWallet;

    @NonNull
    public final TextView tvAepsBalance;

    @NonNull
    public final TextView tvMainBalance;

    @NonNull
    public final TextView tvMatmBalance;

    @NonNull
    public final TextView tvWalletSec;

    @NonNull
    public final LinearLayout walletSecCon;

    /**
     * Private, so every instance passes through the null checks in bind.
     */
    private HomeWalletItemsRowBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout secAeps,
            @NonNull LinearLayout secMatm,
            @NonNull LinearLayout secReload,
            @NonNull LinearLayout secWalletCard,
            @NonNull RelativeLayout shimmer,
            @NonNull TextView tvAddAeps,
            @NonNull TextView tvAddWallet,
            @NonNull TextView tvAepsBalance,
            @NonNull TextView tvMainBalance,
            @NonNull TextView tvMatmBalance,
            @NonNull TextView tvWalletSec,
            @NonNull LinearLayout walletSecCon) {
        this.rootView = rootView;
        this.secAeps = secAeps;
        this.secMatm = secMatm;
        this.secReload = secReload;
        this.secWalletCard = secWalletCard;
        this.shimmer = shimmer;
        this.tvAddAeps = tvAddAeps;
        this.tvAddWallet = tvAddWallet;
        this.tvAepsBalance = tvAepsBalance;
        this.tvMainBalance = tvMainBalance;
        this.tvMatmBalance = tvMatmBalance;
        this.tvWalletSec = tvWalletSec;
        this.walletSecCon = walletSecCon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's layout params from the XML are dropped and the view is not
     * attached anywhere.
     */
    @NonNull
    public static HomeWalletItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because the view is added with
     * parent.addView after inflation.
     */
    @NonNull
    public static HomeWalletItemsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root. When attaching,
        // the view is added by hand afterwards, so bind still sees the root and not the parent.
        View root = inflater.inflate(R.layout.home_wallet_items_row_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeWalletItemsRowBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure the exception reports the id whose lookup
        // returned null.
        int id;
        missingId: {
            id = R.id.secAeps;
            // Lookups run in field order. findChildViewById searches below rootView, so an id
            // placed on the root itself would not be found.
            LinearLayout secAeps = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.secAeps);
            if (secAeps != null) {
                id = R.id.secMatm;
                LinearLayout secMatm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.secMatm);
                if (secMatm != null) {
                    id = R.id.secReload;
                    LinearLayout secReload = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.secReload);
                    if (secReload != null) {
                        id = R.id.secWalletCard;
                        LinearLayout secWalletCard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.secWalletCard);
                        if (secWalletCard != null) {
                            id = R.id.shimmer;
                            RelativeLayout shimmer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer);
                            if (shimmer != null) {
                                id = R.id.tvAddAeps;
                                TextView tvAddAeps = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddAeps);
                                if (tvAddAeps != null) {
                                    id = R.id.tvAddWallet;
                                    TextView tvAddWallet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddWallet);
                                    if (tvAddWallet != null) {
                                        id = R.id.tvAepsBalance;
                                        TextView tvAepsBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAepsBalance);
                                        if (tvAepsBalance != null) {
                                            id = R.id.tvMainBalance;
                                            TextView tvMainBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMainBalance);
                                            if (tvMainBalance != null) {
                                                id = R.id.tvMatmBalance;
                                                TextView tvMatmBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMatmBalance);
                                                if (tvMatmBalance != null) {
                                                    id = R.id.tvWalletSec;
                                                    TextView tvWalletSec = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWalletSec);
                                                    if (tvWalletSec != null) {
                                                        id = R.id.walletSecCon;
                                                        LinearLayout walletSecCon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.walletSecCon);
                                                        if (walletSecCon != null) {
                                                            // Reached only after all twelve lookups returned
                                                            // views. The cast of rootView is the last check that
                                                            // can still fail.
                                                            return new HomeWalletItemsRowBinding((RelativeLayout) rootView,
                                                                    secAeps, secMatm, secReload, secWalletCard,
                                                                    shimmer, tvAddAeps, tvAddWallet, tvAepsBalance,
                                                                    tvMainBalance, tvMatmBalance, tvWalletSec,
                                                                    walletSecCon);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, with only tvMainBalance absent, id holds
        // R.id.tvMainBalance, the three later lookups never run, and the message ends with that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
