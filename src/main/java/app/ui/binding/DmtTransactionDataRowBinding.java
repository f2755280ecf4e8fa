/*
 * Binds one row of the dmt_transaction_data_row layout, a LinearLayout holding four required text
 * views for amount, order ID, status and UTR. inflate builds the row and passes its root to bind.
 * bind resolves the four text views in a fixed order and fails on the first one missing, so an
 * instance always carries four non-null views. Each inflate call produces a new hierarchy, so one
 * instance matches one inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DmtTransactionDataRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUTR;

    /**
     * Parameters are positional and all four are TextView, so swapping two arguments here or at
     * the call in bind still compiles but wires the wrong views.
     */
    private DmtTransactionDataRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvOrderId, @NonNull TextView tvStatus,
            @NonNull TextView tvUTR) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvOrderId = tvOrderId;
        this.tvStatus = tvStatus;
        this.tvUTR = tvUTR;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DmtTransactionDataRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DmtTransactionDataRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given with attachToParent false, the parent only supplies layout
        // parameters for the row root; attaching is left to addView below or to the caller.
        View root = inflater.inflate(R.layout.dmt_transaction_data_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DmtTransactionDataRowBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookups run amount, order ID, status, UTR. If both tvOrderId and tvUTR were absent,
            // the exception would name only tvOrderId.
            id = R.id.tvAmount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUTR;
            TextView tvUTR = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUTR == null) {
                break missingId;
            }

            // The row root must be a LinearLayout for this cast to succeed.
            return new DmtTransactionDataRowBinding((LinearLayout) rootView, tvAmount, tvOrderId,
                    tvStatus, tvUTR);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
