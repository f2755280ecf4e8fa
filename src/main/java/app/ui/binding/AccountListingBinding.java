/*
 * Wraps the activity_account_listing layout so callers reach its five required child views through
 * typed final fields. Callers go through inflate, which builds the hierarchy and hands its root to
 * bind, or they call bind directly on a view that already holds this layout. bind resolves every
 * child before the private constructor runs, so no field of a built instance is null. A layout
 * lacking any of the IDs fails with an exception instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountListingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabButton;

    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMsg;

    private AccountListingBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabButton, @NonNull RelativeLayout noDataLayout,
            @NonNull RecyclerView rvAccount, @NonNull Toolbar toolbar, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.fabButton = fabButton;
        this.noDataLayout = noDataLayout;
        this.rvAccount = rvAccount;
        this.toolbar = toolbar;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root. When
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_account_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountListingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each break leaves id set to the lookup that just failed, so the message below names the
        // first absent view. Example: if fabButton is found but noData is not, id still equals
        // R.id.noData when the block is left.
        missingId: {
            id = R.id.fabButton;
            FloatingActionButton fabButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabButton == null) {
                break missingId;
            }

            id = R.id.noData;
            RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.rvAccount;
            RecyclerView rvAccount = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAccount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new AccountListingBinding((RelativeLayout) rootView, fabButton, noDataLayout,
                    rvAccount, toolbar, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
