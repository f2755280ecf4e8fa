/*
 * Shows DetailedTransaction records one card each, using the PAN card report row layout. Each card
 * carries ids, mobile, number, formatted charge, balance, amount and profit, type, status and
 * time. onBindViewHolder fills the views and colours the status badge from a fixed set of
 * spellings. It also wires the invoice and share buttons to ResponseHelper-backed actions. The
 * confirm button is made invisible on every bind, yet it still gets a listener that opens
 * CheckStatus with typeValue "money".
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
import com.payment.blinkpe.views.reports.status.CheckStatus;

import java.util.List;

import transactions.DetailedTransaction;

public class PanCardReportAdapter extends RecyclerView.Adapter<PanCardReportAdapter.PanCardViewHolder> {

    private final Context context;
    private final List<DetailedTransaction> items;

    private String filterType;

    public PanCardReportAdapter(Context mContext, List<DetailedTransaction> dataList) {
        this.context = mContext;
        this.items = dataList;
    }

    public static class PanCardViewHolder extends RecyclerView.ViewHolder {
        public TextView idText, tidText, mobileText, numberText, amountText, chargeText, balanceText, typeText, statusText, dateTimeText, profitText;
        public ImageView invoiceButton, confirmButton, shareButton;
        public CardView cardView;

        /**
         * Looks up each view once by id: idText shows the record id and tidText shows its
         * transaction id.
         */
        public PanCardViewHolder(View view) {
            super(view);

            idText = view.findViewById(R.id.idValue);
            tidText = view.findViewById(R.id.tvtidValue);
            numberText = view.findViewById(R.id.tvNumber);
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
            profitText = view.findViewById(R.id.tvProfit);
        }
    }

    @Override
    public PanCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_report_pancard_list_row, parent, false);
        return new PanCardViewHolder(itemView);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(final PanCardViewHolder holder, int position) {
        final DetailedTransaction transaction = items.get(position);

        holder.idText.setText(transaction.getId());
        holder.tidText.setText(transaction.getTxnId());
        holder.mobileText.setText(transaction.getMobile());
        holder.numberText.setText(transaction.getNumber());
        // Charge, balance, amount and profit all go through CommonUtils.formatAmount with the same
        // context, so the four share one display format.
        holder.chargeText.setText(CommonUtils.formatAmount(context, transaction.getCharge()));
        holder.balanceText.setText(CommonUtils.formatAmount(context, transaction.getBalance()));
        holder.amountText.setText(CommonUtils.formatAmount(context, transaction.getAmount()));
        holder.profitText.setText(CommonUtils.formatAmount(context, transaction.getProfit()));
        holder.typeText.setText(transaction.getTransType());
        holder.statusText.setText(transaction.getStatus());
        holder.dateTimeText.setText(transaction.getCreatedAt());

        // Status matching is case-sensitive and covers only the spellings listed below. Any other
        // status clears the background, so a recycled row does not keep its previous style.
        switch (transaction.getStatus()) {
            // Traced: "Success" gives green, "REFUNDED" gives orange, and "FAILED" matches no
            // case, so its background is cleared. A null status throws, because a switch on a
            // String dereferences it.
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
                // Passing null removes the drawable, so unmatched statuses show as plain text.
                holder.statusText.setBackground(null);
                break;
        }

        holder.invoiceButton.setOnClickListener(view -> openInvoice(transaction, view));
        holder.shareButton.setOnClickListener(view -> shareCard(holder, view));
        // INVISIBLE keeps the button's space in the row, so the layout does not shift. An
        // invisible view takes no touches, so the listener set next acts only if the button is
        // shown again.
        holder.confirmButton.setVisibility(View.INVISIBLE);
        holder.confirmButton.setOnClickListener(view -> openCheckStatus(transaction, view));
    }

    /**
     * The status check always sends typeValue "money", along with the record's id, its txnId and a
     * fixed status endpoint URL.
     */
    private void openCheckStatus(DetailedTransaction transaction, View view) {
        Intent intent = new Intent(context, CheckStatus.class);
        intent.putExtra("typeValue", "money");
        intent.putExtra("id", transaction.getId());
        intent.putExtra("txnId", transaction.getTxnId());
        intent.putExtra("url", "https://partners.example/api/android/transaction/status");
        context.startActivity(intent);
    }

    /**
     * ResponseHelper.buildReportInvoice prepares this record's invoice before ReportInvoice
     * starts. The intent adds only the status and the remark text, in which a null remark becomes
     * "null".
     */
    private void openInvoice(DetailedTransaction transaction, View view) {
        ResponseHelper.buildReportInvoice(transaction, context);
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
    private void shareCard(PanCardViewHolder holder, View view) {
        ResponseHelper.requestStoragePermissionAndDownload(holder.cardView, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
