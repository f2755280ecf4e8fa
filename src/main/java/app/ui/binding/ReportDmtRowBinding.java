/*
 * Binds the adapter_report_dmt_list_row layout, a CardView root holding four ImageViews and
 * fifteen TextViews, to public final fields. The root card is exposed twice, through getRoot and
 * as reportCard. Each inflate path inflates detached, optionally adds the root to parent, and ends
 * in bind. bind looks the children up in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/** ViewBinding for {@code res/layout/adapter_report_dmt_list_row.xml}. */
public final class ReportDmtRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as reportCard.
     */
    @NonNull
    private final CardView rootCard;

    /**
     * Not looked up by id: bind assigns the root view itself, so reportCard and getRoot() return
     * the same card.
     */
    @NonNull
    public final CardView reportCard;

    /**
     * Holds the TextView with id idValue. tidValueText further down holds a different view, with
     * id tvtidValue.
     */
    @NonNull
    public final TextView idValue;

    /**
     * The ImageView fields come from ids btnComplain, btnConfirm, btnInvoice and btnShare, one
     * each.
     */
    @NonNull
    public final ImageView complainButton;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final ImageView invoiceButton;

    @NonNull
    public final ImageView shareButton;

    /**
     * Holds the TextView with id lbl.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView chargeText;

    @NonNull
    public final TextView dateTimeText;

    @NonNull
    public final TextView gstText;

    /**
     * Holds id tvIdLbl, a view distinct from both label (id lbl) and idValue.
     */
    @NonNull
    public final TextView idLabelText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView profitText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tdsText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView tidValueText;

    /**
     * Parameter order differs from field declaration order: the four buttons come before repCard,
     * and bind must pass arguments in exactly this order. Fifteen TextView parameters follow, so a
     * swapped pair compiles and puts text into the wrong field.
     */
    private ReportDmtRowBinding(@NonNull CardView rootView,
            @NonNull ImageView btnComplain, @NonNull ImageView btnConfirm,
            @NonNull ImageView btnInvoice, @NonNull ImageView btnShare,
            @NonNull CardView repCard,
            @NonNull TextView idValue,
            @NonNull TextView lbl,
            @NonNull TextView tvAmount, @NonNull TextView tvBalance,
            @NonNull TextView tvCharge, @NonNull TextView tvDateTime,
            @NonNull TextView tvGST, @NonNull TextView tvIdLbl,
            @NonNull TextView tvMobile, @NonNull TextView tvNumber,
            @NonNull TextView tvProfit, @NonNull TextView tvStatus,
            @NonNull TextView tvTDS, @NonNull TextView tvType,
            @NonNull TextView tvtidValue) {
        rootCard = rootView;
        complainButton = btnComplain;
        confirmButton = btnConfirm;
        invoiceButton = btnInvoice;
        shareButton = btnShare;
        // repCard is the root card passed a second time, so reportCard and rootCard hold one
        // object.
        reportCard = repCard;
        this.idValue = idValue;
        label = lbl;
        amountText = tvAmount;
        balanceText = tvBalance;
        chargeText = tvCharge;
        dateTimeText = tvDateTime;
        gstText = tvGST;
        idLabelText = tvIdLbl;
        mobileText = tvMobile;
        numberText = tvNumber;
        profitText = tvProfit;
        statusText = tvStatus;
        tdsText = tvTDS;
        typeText = tvType;
        tidValueText = tvtidValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static ReportDmtRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDmtRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root card itself is returned and handed to bind. parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.adapter_report_dmt_list_row, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDmtRowBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            // findChildViewById returns null when no view carries the id. Its result is cast to
            // ImageView, so a view of another class under this id throws ClassCastException.
            id = R.id.btnComplain;
            ImageView btnComplain = ViewBindings.findChildViewById(rootView, R.id.btnComplain);
            if (btnComplain == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            ImageView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnInvoice;
            ImageView btnInvoice = ViewBindings.findChildViewById(rootView, R.id.btnInvoice);
            if (btnInvoice == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, R.id.btnShare);
            if (btnShare == null) {
                break missingId;
            }

            // Found by casting the root, not by lookup, and id is left unchanged. If the root is
            // not a CardView, this throws ClassCastException before the remaining lookups run.
            CardView repCard = (CardView) rootView;

            id = R.id.idValue;
            TextView idValue = ViewBindings.findChildViewById(rootView, R.id.idValue);
            if (idValue == null) {
                break missingId;
            }

            id = R.id.lbl;
            TextView lbl = ViewBindings.findChildViewById(rootView, R.id.lbl);
            if (lbl == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, R.id.tvBalance);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCharge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, R.id.tvCharge);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvGST;
            TextView tvGST = ViewBindings.findChildViewById(rootView, R.id.tvGST);
            if (tvGST == null) {
                break missingId;
            }

            id = R.id.tvIdLbl;
            TextView tvIdLbl = ViewBindings.findChildViewById(rootView, R.id.tvIdLbl);
            if (tvIdLbl == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, R.id.tvMobile);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvProfit;
            TextView tvProfit = ViewBindings.findChildViewById(rootView, R.id.tvProfit);
            if (tvProfit == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTDS;
            TextView tvTDS = ViewBindings.findChildViewById(rootView, R.id.tvTDS);
            if (tvTDS == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
            if (tvType == null) {
                break missingId;
            }

            // Lookup order decides the message: if both tvType and tvtidValue were absent, the
            // break at tvType leaves id as R.id.tvType, and only that name is reported.
            id = R.id.tvtidValue;
            TextView tvtidValue = ViewBindings.findChildViewById(rootView, R.id.tvtidValue);
            if (tvtidValue == null) {
                break missingId;
            }

            // The root is cast again for rootCard, so the same card reaches the constructor
            // through two parameters.
            return new ReportDmtRowBinding((CardView) rootView, btnComplain, btnConfirm, btnInvoice, btnShare, repCard, idValue, lbl, tvAmount, tvBalance, tvCharge, tvDateTime, tvGST, tvIdLbl, tvMobile, tvNumber, tvProfit, tvStatus, tvTDS, tvType, tvtidValue);
        }

        // getResourceName turns the numeric id into its package:type/entry name; a missing
        // btnShare gives a name ending in id/btnShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
