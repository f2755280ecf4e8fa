/*
 * Binds ProviderTransaction records to recharge or bill payment report cards. The holder reuses
 * the AEPS row's views and adds the profit text and the card itself. onBindViewHolder fills the
 * texts and colours the status. It also shows or hides the status-check and complaint buttons by
 * status, then wires four buttons: invoice, share, status check and complaint. reportType, fixed
 * at construction, only decides the product name that product() sends to CheckStatus and the
 * complaint screen. The status-check intent carries the extras CheckStatus reads: typeValue, id,
 * txnId and url.
 */
package com.payment.blinkpe.views.reports.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import transactions.ProviderTransaction;

/**
 * Shows recharge and bill payment rows, one card per ProviderTransaction, with invoice, share,
 * status-check and complaint buttons. reportType tells recharge rows from bill payment rows.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Used to format amounts, load drawables and start the invoice, status and complaint
     * activities.
     */
    private final Context context;
    /**
     * The caller's list, kept as given; positions index straight into it.
     */
    private final List<ProviderTransaction> items;
    /**
     * Compared case-insensitively in product(), so it must not be null when a status or complaint
     * button is tapped.
     */
    private final String reportType;

    public TransactionAdapter(Context mContext, List<ProviderTransaction> dataList, String reportType) {
        this.context = mContext;
        this.items = dataList;
        this.reportType = reportType;
    }

    /** The AEPS row's views (the same ids), with the profit and the card itself. */
    public static class TransactionViewHolder extends AepsReportAdapter.AepsReportViewHolder {
        public TextView profitText;
        public CardView card;

        /**
         * The parent constructor looks up the AEPS views by their shared ids before the extra
         * views are found.
         */
        public TransactionViewHolder(View view) {
            super(view);
            // The recharge row's root must be a CardView, or this cast throws.
            card = (CardView) view;
            profitText = view.findViewById(R.id.tvProfit);
        }
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_report_recharge_list_row, parent, false);
        return new TransactionViewHolder(itemView);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(final TransactionViewHolder holder, int position) {
        final ProviderTransaction transaction = items.get(position);

        // The txn id shown here is also the txnId extra sent to CheckStatus.
        holder.txnIdText.setText(transaction.getTxnId());
        // The number recharged or the bill account, with the operator it was paid to.
        holder.mobileText.setText(transaction.getNumber() + " " + transaction.getProviderName());
        // Amount, charge, balance and profit all go through the same CommonUtils formatting.
        holder.amountText.setText(CommonUtils.formatAmount(context, transaction.getAmount()));
        holder.chargeText.setText(CommonUtils.formatAmount(context, transaction.getCharge()));
        holder.balanceText.setText(CommonUtils.formatAmount(context, transaction.getBalance()));
        holder.profitText.setText(CommonUtils.formatAmount(context, transaction.getProfit()));
        holder.statusText.setText(transaction.getStatus());
        holder.dateTimeText.setText(transaction.getCreatedAt());

        // Only "success" is green here, unlike the fund adapter, which also treats "approved" as
        // green; getStatus must not be null.
        if (transaction.getStatus().equalsIgnoreCase("success")) {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.success_border_green));
        } else if (transaction.getStatus().equalsIgnoreCase("pending")) {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.pending_border_orange));
        } else {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.primary_border_red));
        }

        // The status check is offered for pending and success rows, the complaint for all but
        // success and refunded ones, as in the other report adapters.
        if (transaction.getStatus().equalsIgnoreCase("pending") || transaction.getStatus().equalsIgnoreCase("success")) {
            holder.confirmButton.setVisibility(View.VISIBLE);
        } else {
            holder.confirmButton.setVisibility(View.GONE);
        }
        if (transaction.getStatus().equalsIgnoreCase("success") || transaction.getStatus().equalsIgnoreCase("refunded")) {
            holder.complainButton.setVisibility(View.GONE);
        } else {
            holder.complainButton.setVisibility(View.VISIBLE);
        }

        // Re-set on every bind, so a recycled holder acts on the transaction bound last.
        holder.invoiceButton.setOnClickListener(view -> openInvoice(transaction, view));
        holder.shareButton.setOnClickListener(view -> shareCard(holder, view));
        holder.confirmButton.setOnClickListener(view -> openCheckStatus(transaction, view));
        holder.complainButton.setOnClickListener(view -> openComplain(transaction, view));
    }

    /**
     * For example, "BillPayStatement" gives "billpay" because the match ignores case; any other
     * report type gives "recharge".
     */
    private String product() {
        return reportType.equalsIgnoreCase("billpaystatement") ? "billpay" : "recharge";
    }

    private void openInvoice(ProviderTransaction transaction, View view) {
        // The DMR invoice builder is reused for provider transactions, and it runs before
        // ReportInvoice starts.
        ResponseHelper.buildDmrInvoice(transaction, context);
        Intent intent = new Intent(context, ReportInvoice.class);
        intent.putExtra("status", transaction.getStatus());
        intent.putExtra("remark", "" + transaction.getRemark());
        context.startActivity(intent);
    }

    private void openCheckStatus(ProviderTransaction transaction, View view) {
        Intent intent = new Intent(context, CheckStatus.class);
        // CheckStatus sends typeValue, id and txnId to the url given here as the parameters type,
        // id and txnid.
        intent.putExtra("typeValue", product());
        intent.putExtra("id", transaction.getId());
        intent.putExtra("txnId", transaction.getTxnId());
        intent.putExtra("url", "https://api.rechargeportal.example/api/android/transaction/status");
        context.startActivity(intent);
    }

    private void openComplain(ProviderTransaction transaction, View view) {
        Intent intent = new Intent(context, AppCompain.class);
        intent.putExtra("status", transaction.getStatus());
        // The complaint screen gets the row's id, not its txn id, as tranId.
        intent.putExtra("tranId", transaction.getId());
        intent.putExtra("product", product());
        context.startActivity(intent);
    }

    private void shareCard(TransactionViewHolder holder, View view) {
        // The whole card view is handed over, so the shared image matches the card as bound.
        ResponseHelper.requestStoragePermissionAndDownload(holder.card, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
