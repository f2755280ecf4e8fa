/*
 * Lists AepsTransaction records as UPI transaction cards showing ids, mobile, formatted charge,
 * balance and amount, type, status and time. onBindViewHolder fills each card, colours the status
 * badge and wires three buttons. The invoice button prepares the invoice through
 * ResponseHelper.buildApiInvoice and opens ReportInvoice. The share button hands the card view to
 * ResponseHelper. The confirm button opens UPICheckStatus for the record's txnId.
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
import com.payment.blinkpe.views.reports.status.UPICheckStatus;

import java.util.List;

import transactions.AepsTransaction;

public class UpiTransactionAdapter extends RecyclerView.Adapter<UpiTransactionAdapter.UpiTransactionViewHolder> {

    private final Context context;
    private final List<AepsTransaction> items;

    private String filterType;

    public UpiTransactionAdapter(Context mContext, List<AepsTransaction> dataList) {
        this.context = mContext;
        this.items = dataList;
    }

    public static class UpiTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView idText, tidText, mobileText, amountText, chargeText, balanceText, typeText, statusText, dateTimeText;
        public ImageView invoiceButton, confirmButton, shareButton;
        public CardView cardView;

        public UpiTransactionViewHolder(View view) {
            super(view);

            idText = view.findViewById(R.id.idValue);
            tidText = view.findViewById(R.id.tvtidValue);
            cardView = view.findViewById(R.id.cardView);
            mobileText = view.findViewById(R.id.tvMobile);
            amountText = view.findViewById(R.id.tvAmount);
            chargeText = view.findViewById(R.id.tvCharge);
            balanceText = view.findViewById(R.id.tvBalance);
            typeText = view.findViewById(R.id.tvType);
            statusText = view.findViewById(R.id.tvStatus);
            dateTimeText = view.findViewById(R.id.tvDateTime);
            invoiceButton = view.findViewById(R.id.btnInvoice);
            confirmButton = view.findViewById(R.id.btnConfirm);
            shareButton = view.findViewById(R.id.btnShare);
        }
    }

    @Override
    public UpiTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upi_transaction_list_row, parent, false);
        return new UpiTransactionViewHolder(itemView);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(final UpiTransactionViewHolder holder, int position) {
        final AepsTransaction transaction = items.get(position);

        holder.idText.setText(transaction.getId());
        holder.tidText.setText(transaction.getTxnId());
        holder.mobileText.setText(transaction.getMobile());
        holder.chargeText.setText(CommonUtils.formatAmount(context, transaction.getCharge()));
        holder.balanceText.setText(CommonUtils.formatAmount(context, transaction.getBalance()));
        holder.amountText.setText(CommonUtils.formatAmount(context, transaction.getAmount()));
        holder.typeText.setText(transaction.getType());
        holder.statusText.setText(transaction.getStatus());
        holder.dateTimeText.setText(transaction.getCreatedAt());

        // A case-sensitive match on the raw status: "success" or "Success" gives green and the
        // four failure spellings give red. Anything else gives orange, including "pending",
        // "SUCCESS" or an empty string. Every branch sets a background, so recycled rows never
        // keep an old colour. A null status throws, since the switch dereferences it.
        switch (transaction.getStatus()) {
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
            default:
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.pending_border_orange));
                break;
        }

        holder.invoiceButton.setOnClickListener(view -> openInvoice(transaction, view));
        holder.shareButton.setOnClickListener(view -> shareCard(holder, view));
        // This adapter never changes the confirm button's visibility, so it shows in whatever
        // state the row layout gives it.
        holder.confirmButton.setOnClickListener(view -> openStatus(transaction, view));
    }

    /**
     * The UPI status screen gets only the txnId; neither the record's id nor its status is sent.
     */
    private void openStatus(AepsTransaction transaction, View view) {
        Intent intent = new Intent(context, UPICheckStatus.class);
        intent.putExtra("txnId", transaction.getTxnId());
        context.startActivity(intent);
    }

    /**
     * ResponseHelper.buildApiInvoice prepares this record's invoice before ReportInvoice starts.
     * The intent adds only the status and the remark text, in which a null remark becomes "null".
     */
    private void openInvoice(AepsTransaction transaction, View view) {
        ResponseHelper.buildApiInvoice(transaction, context);
        Intent intent = new Intent(context, ReportInvoice.class);
        String status = transaction.getStatus();
        intent.putExtra("status", status);
        intent.putExtra("remark", "" + transaction.getRemark());
        context.startActivity(intent);
    }

    /**
     * Saves the card view through ResponseHelper, which requests storage permission before
     * downloading.
     */
    private void shareCard(UpiTransactionViewHolder holder, View view) {
        ResponseHelper.requestStoragePermissionAndDownload(holder.cardView, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
