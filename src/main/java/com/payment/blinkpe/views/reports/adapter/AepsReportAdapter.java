/*
 * Lists TransactionRecord entries as cards with invoice, share, status-check and complaint
 * actions. onBindViewHolder fills the text views and picks which action buttons show from the
 * status. It also colours the status badge and binds each button to a private open method. Those
 * methods start ReportInvoice, CheckStatus or AppCompain with the record's data as intent extras.
 * reportType, fixed at construction, only decides whether the status check is sent as "aeps" or
 * "matm".
 */
package com.payment.blinkpe.views.reports.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.compain.AppCompain;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.reports.status.CheckStatus;

import java.util.List;
import java.util.Locale;

import transactions.TransactionRecord;

public class AepsReportAdapter extends RecyclerView.Adapter<AepsReportAdapter.AepsReportViewHolder> {

    private final Context context;
    private final List<TransactionRecord> items;

    /**
     * Compared case-insensitively with "aepsstatement" when the confirm button is clicked, so it
     * must not be null by then.
     */
    private String reportType;

    public AepsReportAdapter(Context mContext, List<TransactionRecord> dataList, String reportType) {
        this.context = mContext;
        this.items = dataList;
        this.reportType = reportType;
    }

    public static class AepsReportViewHolder extends RecyclerView.ViewHolder {
        public TextView txnIdText, mobileText, bcIdText, amountText, chargeText, balanceText, typeText, statusText, dateTimeText;
        public ImageView invoiceButton, shareButton, confirmButton, complainButton;
        public CardView cardView;

        public AepsReportViewHolder(View view) {
            super(view);
            txnIdText = view.findViewById(R.id.tvTxnId);
            cardView = view.findViewById(R.id.cardView);
            mobileText = view.findViewById(R.id.tvMobile);
            bcIdText = view.findViewById(R.id.tvBCID);
            amountText = view.findViewById(R.id.TVAmount);
            chargeText = view.findViewById(R.id.tvCharge);
            balanceText = view.findViewById(R.id.tvBalance);
            typeText = view.findViewById(R.id.tvType);
            statusText = view.findViewById(R.id.tvStatus);
            dateTimeText = view.findViewById(R.id.tvDateTime);
            invoiceButton = view.findViewById(R.id.btnInvoice);
            shareButton = view.findViewById(R.id.btnShare);
            confirmButton = view.findViewById(R.id.btnConfirm);
            complainButton = view.findViewById(R.id.btnComplain);
        }
    }

    @Override
    public AepsReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_report_aeps_list_row, parent, false);
        return new AepsReportViewHolder(itemView);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(final AepsReportViewHolder holder, int position) {
        final TransactionRecord transaction = items.get(position);

        holder.txnIdText.setText(transaction.getTxnId());
        holder.mobileText.setText(transaction.getMobile());
        holder.bcIdText.setText(transaction.getAadhar());
        holder.chargeText.setText(CommonUtils.formatAmount(context, transaction.getCharge()));
        // Balance is passed through Double.valueOf before formatting, while charge and amount go
        // to formatAmount as returned.
        holder.balanceText.setText(CommonUtils.formatAmount(context, Double.valueOf(transaction.getBalance())));
        holder.amountText.setText(CommonUtils.formatAmount(context, transaction.getAmount()));
        // Joins type and AEPS type with one space, so type "A" and aepsType "B" show "A B". A null
        // part appears as "null" through string concatenation.
        holder.typeText.setText(transaction.getType() + " " + transaction.getAepsType());
        holder.statusText.setText(transaction.getStatus());
        holder.dateTimeText.setText(transaction.getCreatedAt());

        // Confirm shows for pending or success, and complain hides for success or refunded,
        // ignoring case in both checks. Traced: "Pending" shows both buttons, "success" shows
        // confirm only, "failed" shows complain only, and "refunded" shows neither. Each branch
        // sets visibility explicitly, because recycled rows would otherwise keep the old state. A
        // null status throws here.
        if (transaction.getStatus().equalsIgnoreCase("pending") || transaction.getStatus().equalsIgnoreCase("success")) {
            holder.confirmButton.setVisibility(View.VISIBLE);
        } else {
            holder.confirmButton.setVisibility(View.GONE);
        }

        holder.confirmButton.setOnClickListener(view -> openCheckStatus(transaction, view));

        if (transaction.getStatus().equalsIgnoreCase("success") || transaction.getStatus().equalsIgnoreCase("refunded")) {
            holder.complainButton.setVisibility(View.GONE);
        } else {
            holder.complainButton.setVisibility(View.VISIBLE);
        }

        holder.complainButton.setOnClickListener(view -> openComplain(transaction, view));

        // This switch ignores case, like the visibility checks above. A status outside the listed
        // values sets no background and keeps the recycled row's previous
        // one.
        switch (transaction.getStatus().toLowerCase(Locale.ROOT)) {
            case "success":
            case "Success":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.success_border_green));
                break;
            case "failed":
            case "failure":
            case "fail":
            case "Failed":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.primary_border_red));
                break;
            case "refunded":
            case "pending":
            case "reversed":
            case "REFUNDED":
            case "REVERSED":
            case "Pending":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.pending_border_orange));
                break;
            default:
                break;
        }

        // Listeners are replaced on every bind, so clicks act on the record now bound to this row.
        holder.invoiceButton.setOnClickListener(view -> openInvoice(transaction, view));
        holder.shareButton.setOnClickListener(view -> shareCard(holder, view));
    }

    /**
     * ResponseHelper.buildAepsInvoice prepares this record's invoice first. The intent itself
     * carries only the status and the remark text, in which a null remark becomes "null".
     */
    private void openInvoice(TransactionRecord transaction, View view) {
        ResponseHelper.buildAepsInvoice(transaction, context);
        Intent intent = new Intent(context, ReportInvoice.class);
        String status = transaction.getStatus();
        intent.putExtra("status", status);
        intent.putExtra("remark", "" + transaction.getRemark());
        context.startActivity(intent);
    }

    /**
     * The complaint screen receives the status, the record's id (not its txnId) and the fixed
     * product "aeps".
     */
    private void openComplain(TransactionRecord transaction, View view) {
        Intent intent = new Intent(context, AppCompain.class);
        intent.putExtra("status", transaction.getStatus());
        intent.putExtra("tranId", transaction.getId());
        intent.putExtra("product", "aeps");
        context.startActivity(intent);
    }

    /**
     * Sends typeValue "aeps" when reportType equals "aepsstatement" ignoring case, and "matm"
     * otherwise. For example, "AEPSStatement" gives "aeps" and "matmstatement" gives "matm". Both
     * the id and the txnId are passed, along with a fixed status endpoint URL.
     */
    private void openCheckStatus(TransactionRecord transaction, View view) {
        Intent intent = new Intent(context, CheckStatus.class);
        if (reportType.equalsIgnoreCase("aepsstatement")) {
            intent.putExtra("typeValue", "aeps");
        } else {
            intent.putExtra("typeValue", "matm");
        }

        intent.putExtra("id", transaction.getId());
        intent.putExtra("txnId", transaction.getTxnId());
        intent.putExtra("url", "https://partners.example/api/android/transaction/status");
        context.startActivity(intent);
    }

    /**
     * Saves the card view through ResponseHelper, which requests storage permission before
     * downloading.
     */
    private void shareCard(AepsReportViewHolder holder, View view) {
        ResponseHelper.requestStoragePermissionAndDownload(holder.cardView, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
