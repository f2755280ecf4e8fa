/*
 * Gives typed access to the activity_buy_service layout: inflate builds the view tree from that
 * layout and hands its root to bind, which looks up seven child views by ID and only then calls
 * the private constructor. The root must be a RelativeLayout. Callers reach the tree through
 * getRoot and the public final fields. If any ID has no view, bind throws instead of returning a
 * partly filled object, so every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBuyServiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnProceed;

    /**
     * Bound from the view whose ID is groupradio with a lowercase r, so search the layout for that
     * spelling, not groupRadio.
     */
    @NonNull
    public final RadioGroup groupRadio;

    /**
     * Bound from the view whose ID is lbl2; the field name label2 does not appear as an ID in the
     * layout.
     */
    @NonNull
    public final TextView label2;

    @NonNull
    public final RadioButton rbPG;

    @NonNull
    public final RadioButton rbWallet;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvService;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null before calling here.
     */
    private ActivityBuyServiceBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnProceed, @NonNull RadioGroup groupradio,
            @NonNull TextView lbl2, @NonNull RadioButton rbPG, @NonNull RadioButton rbWallet,
            @NonNull TextView tvAmount, @NonNull TextView tvService) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.groupRadio = groupradio;
        this.label2 = lbl2;
        this.rbPG = rbPG;
        this.rbWallet = rbWallet;
        this.tvAmount = tvAmount;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root has no layout parameters from a
        // container and the caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent but false lets the parent shape the root's layout parameters without
        // adding it yet; adding happens below only on request, and with attachToParent true a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_buy_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyServiceBinding bind(@NonNull View rootView) {
        // Look up every required child view; the first missing one ends the lookup with an error.
        int id;
        // Each failed check breaks out of this labelled block straight to the error code after it,
        // while id holds the last ID tried, so the message names the view that was missing.
        // Lookups run in declaration order, so if both rbPG and tvAmount were absent, only rbPG is
        // reported. A view found under an ID but of another class fails its cast with
        // ClassCastException rather than this error.
        missingId: {
            id = R.id.btnProceed;
            AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.groupradio;
            RadioGroup groupRadio = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (groupRadio == null) {
                break missingId;
            }

            id = R.id.lbl2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.rbPG;
            RadioButton rbPG = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbPG == null) {
                break missingId;
            }

            id = R.id.rbWallet;
            RadioButton rbWallet = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbWallet == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvService;
            TextView tvService = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast also requires the
            // passed view itself to be a RelativeLayout.
            return new ActivityBuyServiceBinding((RelativeLayout) rootView, btnProceed, groupRadio,
                    label2, rbPG, rbWallet, tvAmount, tvService);
        }
        // getResourceName gives the package:type/entry form, so a missing btnProceed yields a
        // message ending in id/btnProceed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
