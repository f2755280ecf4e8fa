/*
 * Shows PayoutRecord payout requests in a RecyclerView as one card per record. onCreateViewHolder
 * inflates the row and the holder looks its views up once. onBindViewHolder then copies one record
 * into those views and wires the two buttons. The invoice button has ResponseHelper prepare the
 * record's invoice and then opens ReportInvoice. The share button passes the card view to
 * ResponseHelper for saving. The constructor keeps the caller's list reference, so getItemCount
 * reports whatever that list holds when RecyclerView asks.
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

import transactions.PayoutRecord;

public class AepsFundRequestAdapter extends RecyclerView.Adapter<AepsFundRequestAdapter.AepsFundRequestViewHolder> {

    private final Context context;
    private final List<PayoutRecord> items;

    private String filterType;

    public AepsFundRequestAdapter(Context mContext, List<PayoutRecord> dataList) {
        this.context = mContext;
        this.items = dataList;
    }

    /**
     * Holds the row's views so that each bind only sets values and never searches the layout
     * again.
     */
    public static class AepsFundRequestViewHolder extends RecyclerView.ViewHolder {
        public TextView txnIdText, bankText, requestTypeText, amountText, typeText, statusText, dateTimeText;
        public ImageView invoiceButton, shareButton;
        public CardView cardView;

        public AepsFundRequestViewHolder(View view) {
            super(view);

            txnIdText = view.findViewById(R.id.tvTxnId);
            cardView = view.findViewById(R.id.cardView);
            amountText = view.findViewById(R.id.TVAmount);
            requestTypeText = view.findViewById(R.id.tvReqType);
            amountText = view.findViewById(R.id.TVAmount);
            bankText = view.findViewById(R.id.tvBank);
            typeText = view.findViewById(R.id.tvType);
            statusText = view.findViewById(R.id.tvStatus);
            dateTimeText = view.findViewById(R.id.tvDateTime);
            invoiceButton = view.findViewById(R.id.btnInvoice);
            shareButton = view.findViewById(R.id.btnShare);
        }
    }

    @Override
    public AepsFundRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_report_aeps_fund_req_list_row, parent, false);
        return new AepsFundRequestViewHolder(itemView);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(final AepsFundRequestViewHolder holder, int position) {
        final PayoutRecord transaction = items.get(position);

        holder.txnIdText.setText(transaction.getId());
        // Bank and pay type fall back to the literal "Not Available" when CommonUtils.isNotEmpty
        // rejects them. Both branches set text, so a recycled row never shows the previous
        // record's value.
        if (CommonUtils.isNotEmpty(transaction.getBank())){
            holder.bankText.setText(transaction.getBank());
        } else {
            holder.bankText.setText("Not Available");
        }

        if (CommonUtils.isNotEmpty(transaction.getPayType())){
            holder.requestTypeText.setText(transaction.getPayType());
        } else {
            holder.requestTypeText.setText("Not Available");
        }

        holder.amountText.setText(CommonUtils.formatAmount(context, transaction.getAmount()));
        holder.typeText.setText(transaction.getType());
        holder.statusText.setText(transaction.getStatus());

        holder.dateTimeText.setText(transaction.getCreatedAt());

        // Only "approved", in any letter case, gets the green border; every other status gets red.
        // For example, "APPROVED" turns green and "pending" turns red. The status must not be
        // null, because equalsIgnoreCase is called on it.
        if (transaction.getStatus().equalsIgnoreCase("approved")){
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.success_border_green));
        } else {
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.primary_border_red));
        }

        // Listeners are replaced on every bind, so each lambda captures this row's current record
        // and not the one the view held before recycling.
        holder.invoiceButton.setOnClickListener(view -> openInvoice(transaction, view));
        holder.shareButton.setOnClickListener(view -> shareCard(holder, view));

    }

    /**
     * ResponseHelper prepares this record's invoice before ReportInvoice starts, and the intent
     * adds only status and remark. String concatenation turns a null remark into the text "null".
     */
    private void openInvoice(PayoutRecord transaction, View view) {
        ResponseHelper.buildBeneficiaryInvoice(transaction, context);
        Intent intent = new Intent(context, ReportInvoice.class);
        String status = transaction.getStatus();
        intent.putExtra("status", status);
        intent.putExtra("remark", "" + transaction.getRemark());
        context.startActivity(intent);
    }

    /**
     * Hands over only the card view, not the whole row, to ResponseHelper, which asks for storage
     * permission and then downloads it.
     */
    private void shareCard(AepsFundRequestViewHolder holder, View view) {
        ResponseHelper.requestStoragePermissionAndDownload(holder.cardView, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
