/*
 * Gives typed access to the eighteen child views of the generic_report_invoice layout. inflate
 * builds the tree from that layout and passes its root to bind. bind looks up each view by ID in a
 * fixed order and only then calls the private constructor, so every public field of a returned
 * instance is non-null. The root must be a RelativeLayout; the nested RelativeLayout bound as top
 * is a separate child, not the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericReportInvoiceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns this same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgPrint;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final LinearLayout invoiceCon;

    /**
     * None of the three RecyclerViews gets an adapter or layout manager here; a RecyclerView shows
     * no rows until the caller sets both.
     */
    @NonNull
    public final RecyclerView rvAccountData;

    @NonNull
    public final RecyclerView rvBenData;

    @NonNull
    public final RecyclerView rvInvoiceData;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout secTransactionData;

    /**
     * Child found under the ID top; it is a different object from the root returned by getRoot,
     * though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemiterDetails;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private so that instances come only from bind, after all eighteen views have been found; the
     * parameter order here must match the argument order in bind's final call.
     */
    private GenericReportInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgLogo, @NonNull ImageView imgPrint, @NonNull ImageView imgShare,
            @NonNull ImageView imgUser, @NonNull LinearLayout invoiceCon,
            @NonNull RecyclerView rvAccountData, @NonNull RecyclerView rvBenData,
            @NonNull RecyclerView rvInvoiceData, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout secTransactionData, @NonNull RelativeLayout top,
            @NonNull TextView tvMessage, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvRemiterDetails, @NonNull TextView tvShop, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgLogo = imgLogo;
        this.imgPrint = imgPrint;
        this.imgShare = imgShare;
        this.imgUser = imgUser;
        this.invoiceCon = invoiceCon;
        this.rvAccountData = rvAccountData;
        this.rvBenData = rvBenData;
        this.rvInvoiceData = rvInvoiceData;
        this.scrollView = scrollView;
        this.secTransactionData = secTransactionData;
        this.top = top;
        this.tvMessage = tvMessage;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvRemiterDetails = tvRemiterDetails;
        this.tvShop = tvShop;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericReportInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container, and
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout parameters while postponing the
        // add until the check below.
        View root = inflater.inflate(R.layout.generic_report_invoice, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericReportInvoiceBinding bind(@NonNull View rootView) {
        // Look up every required child view; the first missing one ends the lookup with an error.
        int id;
        // A failed lookup breaks out of this labelled block to the code after it, where id still
        // holds the ID that was not found. Order matters: if both imgClose and tvTotal were
        // missing, only imgClose would be named, because the scan stops at the first gap. Views
        // found under an ID but of another class fail at their cast with ClassCastException
        // instead.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.imgPrint;
            ImageView imgPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPrint == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.imgUser;
            ImageView imgUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.invoiceCon;
            LinearLayout invoiceCon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (invoiceCon == null) {
                break missingId;
            }

            id = R.id.rvAccountData;
            RecyclerView rvAccountData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAccountData == null) {
                break missingId;
            }

            id = R.id.rvBenData;
            RecyclerView rvBenData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBenData == null) {
                break missingId;
            }

            id = R.id.rvInvoiceData;
            RecyclerView rvInvoiceData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInvoiceData == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The cast needs the view with ID scrollView to be a NestedScrollView; a plain
            // ScrollView under that ID would throw ClassCastException here.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secTransactionData;
            LinearLayout secTransactionData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secTransactionData == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRemiterDetails;
            TextView tvRemiterDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemiterDetails == null) {
                break missingId;
            }

            id = R.id.tvShop;
            TextView tvShop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShop == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. A view added to the layout needs a
            // lookup above, a field, a constructor parameter and an argument here, all in matching
            // positions.
            return new GenericReportInvoiceBinding((RelativeLayout) rootView, imgClose, imgLogo,
                    imgPrint, imgShare, imgUser, invoiceCon, rvAccountData, rvBenData,
                    rvInvoiceData, scrollView, secTransactionData, top, tvMessage, tvMobile, tvName,
                    tvRemiterDetails, tvShop, tvTotal);
        }
        // getResourceName turns the numeric ID into package:type/entry form, so a missing tvTotal
        // gives a message ending in id/tvTotal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
