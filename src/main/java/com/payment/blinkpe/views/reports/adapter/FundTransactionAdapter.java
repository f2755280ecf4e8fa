/*
 * Binds a list of FundPayment records to fund request report cards, one card per record.
 * onBindViewHolder fills each card's texts, colours the status label by its value and wires the
 * invoice and share buttons. The invoice button first builds the invoice through ResponseHelper
 * and then opens ReportInvoice with the status and remark. The share button passes the whole card
 * view to ResponseHelper for saving. The list is held as given, so getItemCount reflects whatever
 * that list holds.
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
import com.payment.blinkpe.views.invoice.ReportInvoice;

import java.util.List;

import transactions.FundPayment;

/**
 * Shows one card per FundPayment in the wallet fund request report, with invoice and share buttons.
 */
public class FundTransactionAdapter extends RecyclerView.Adapter<FundTransactionAdapter.FundTransactionViewHolder> {

    /**
     * Used for formatting amounts, loading drawables and starting activities, so it must be able
     * to start an activity.
     */
    private final Context context;
    /**
     * The caller's list, kept without a copy; item positions index straight into it.
     */
    private final List<FundPayment> items;

    public FundTransactionAdapter(Context mContext, List<FundPayment> dataList) {
        this.context = mContext;
        this.items = dataList;
    }

    /**
     * Looks up each row view once, when the row is created, so binding only sets values.
     */
    public static class FundTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView txnIdText, refText, typeText, amountText, actualAmountText, payModeText, statusText, dateTimeText;
        public ImageView invoiceButton, shareButton;
        public CardView cardView;

        public FundTransactionViewHolder(View view) {
            super(view);
            // The row layout's root must be a CardView, or this cast throws.
            cardView = (CardView) view;
            txnIdText = view.findViewById(R.id.tvTxnId);
            refText = view.findViewById(R.id.tvRef);
            typeText = view.findViewById(R.id.tvType);
            amountText = view.findViewById(R.id.tvAmount);
            // The actual amount goes into the tvBalance view and the pay mode into tvProfit,
            // reusing the row layout's ids.
            actualAmountText = view.findViewById(R.id.tvBalance);
            payModeText = view.findViewById(R.id.tvProfit);
            statusText = view.findViewById(R.id.tvStatus);
            dateTimeText = view.findViewById(R.id.tvDateTime);
            invoiceButton = view.findViewById(R.id.btnInvoice);
            shareButton = view.findViewById(R.id.btnShare);
        }
    }

    @Override
    public FundTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_report_fund_request_row, parent, false);
        return new FundTransactionViewHolder(itemView);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(final FundTransactionViewHolder holder, int position) {
        // Each lambda below captures this payment, so the buttons act on the row as it is bound
        // now.
        final FundPayment payment = items.get(position);

        holder.txnIdText.setText(payment.getId());
        holder.refText.setText(payment.getRefNo());
        holder.typeText.setText(payment.getType());
        holder.amountText.setText(CommonUtils.formatAmount(context, payment.getAmount()));
        holder.actualAmountText.setText(CommonUtils.formatAmount(context, payment.getActualAmount()));
        holder.payModeText.setText(payment.getPayMode());
        holder.statusText.setText(payment.getStatus());
        holder.dateTimeText.setText(payment.getPayDate());

        // Both "approved" and "success" count as green, case-insensitively; getStatus must not be
        // null here. Any status other than these and "pending", for example "rejected", gets the
        // red border.
        if (payment.getStatus().equalsIgnoreCase("approved") || payment.getStatus().equalsIgnoreCase("success")) {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.success_border_green));
        } else if (payment.getStatus().equalsIgnoreCase("pending")) {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.pending_border_orange));
        } else {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.primary_border_red));
        }

        // Listeners are set on every bind because recycled holders would otherwise keep the
        // previous row's payment.
        holder.invoiceButton.setOnClickListener(view -> openInvoice(payment, view));
        holder.shareButton.setOnClickListener(view -> shareCard(holder, view));
    }

    private void openInvoice(FundPayment payment, View view) {
        // The invoice is built before ReportInvoice starts, so this call must stay ahead of
        // startActivity.
        ResponseHelper.buildFundInvoice(payment, context);
        Intent intent = new Intent(context, ReportInvoice.class);
        intent.putExtra("status", payment.getStatus());
        // The concatenation always yields a String extra, so a null remark arrives as the text
        // "null".
        intent.putExtra("remark", "" + payment.getRemark());
        context.startActivity(intent);
    }

    private void shareCard(FundTransactionViewHolder holder, View view) {
        // The whole card is handed over, so the shared image shows the card as currently bound.
        ResponseHelper.requestStoragePermissionAndDownload(holder.cardView, context);
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call.
        return items.size();
    }
}
