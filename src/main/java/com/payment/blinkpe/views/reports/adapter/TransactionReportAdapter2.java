/*
 * Lists commission records as cards showing amounts, status and action buttons. Each bind fills
 * the card from one CommissionRecord and colors the status label by its exact text. It then
 * decides which buttons show by comparing the status without regard to case. The invoice, status
 * check and complaint buttons each start an activity with extras taken from the bound record,
 * while share hands the card view to ResponseHelper. The constructor keeps the given list itself,
 * so its size and order are what the list shows.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.compain.AppCompain;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.reports.status.CheckStatus;

import java.util.List;

import transactions.CommissionRecord;

public class TransactionReportAdapter2 extends RecyclerView.Adapter<TransactionReportAdapter2.TransactionViewHolder> {

    private Context context;
    private List<CommissionRecord> items;


    private String  statusFilter;


    public TransactionReportAdapter2(Context context, List<CommissionRecord> items) {
        this.context = context;
        this.items = items;

    }

    /**
     * buildChargeInvoice runs with the whole record before ReportInvoice starts; the activity
     * itself receives only the status and remark as extras.
     */
    private void openInvoice(CommissionRecord item, View v) {
        ResponseHelper.buildChargeInvoice(item,context);
        Intent intent = new Intent(context, ReportInvoice.class);
        intent.putExtra("status", item.getStatus());
        // The concatenation always yields a String extra, and a null remark arrives as the text
        // "null".
        intent.putExtra("remark", "" + item.getRemark());
        context.startActivity(intent);


    }

    private void openStatusCheck(CommissionRecord item, View v) {

        // CheckStatus gets a fixed type value, the record id, the transaction id and a fixed
        // status URL as extras.
        Intent intent = new Intent(context, CheckStatus.class);
        intent.putExtra("typeValue", "money");
        intent.putExtra("id", item.getId());
        intent.putExtra("txnId", item.getTxnId());
        intent.putExtra("url", "https://partners.example/api/android/transaction/status");
        context.startActivity(intent);
    }

    private void openComplaint(CommissionRecord item, View v) {

        // The complaint screen gets the status, the record id under the key tranId, and a fixed
        // product tag.
        Intent intent = new Intent(context, AppCompain.class);
        intent.putExtra("status", item.getStatus());
        intent.putExtra("tranId", item.getId());
        intent.putExtra("product", "aeps");
        context.startActivity(intent);


    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report_dmt_list_row, parent, false);
        return new TransactionViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final TransactionViewHolder holder, final int position) {
        // The click lambdas below capture this item, so a click acts on the record bound here
        // rather than looking the position up again.
        CommissionRecord item = items.get(position);

        holder.idText.setText(item.getId());
        holder.tidText.setText(item.getTxnId());
        holder.mobileText.setText(item.getMobile());
        holder.numberText.setText(item.getNumber());
        holder.chargeText.setText(CommonUtils.formatAmount(context, item.getCharge()));
        // Only the balance goes through Double.valueOf before formatting; the other amounts are
        // passed as returned.
        holder.balanceText.setText(CommonUtils.formatAmount(context, Double.valueOf(item.getBalance())));
        holder.amountText.setText(CommonUtils.formatAmount(context, item.getAmount()));
        holder.profitText.setText(CommonUtils.formatAmount(context, item.getProfit()));
        holder.gstText.setText(CommonUtils.formatAmount(context, item.getGst()));
        holder.tdsText.setText(CommonUtils.formatAmount(context, item.getTds()));
        holder.typeText.setText(item.getTransType());
        holder.statusText.setText(item.getStatus());
        holder.dateTimeText.setText(item.getCreatedAt());

        // Matching here is case-sensitive and covers only the listed spellings, so "Success" gets
        // the green border but "SUCCESS" falls to the default with no background. The status must
        // be non-null, because switching on a null string throws NullPointerException.
        switch (item.getStatus()) {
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
            case "reversed":
            case "pending":
            case "Pending":
            case "REFUNDED":
            case "REVERSED":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.pending_border_orange));
                break;

            // Holders are reused, so clearing the background keeps a recycled row from showing the
            // previous record's color.
            default:
                holder.statusText.setBackground(null);
                break;


        }
        // Listeners are set on every bind so that, after recycling, they point at the current
        // record and holder.
        holder.invoiceButton.setOnClickListener(v -> openInvoice(item, v));
        holder.shareButton.setOnClickListener(v -> shareCard(holder, v));

        // Unlike the switch, this check ignores case, so "SUCCESS" shows the confirm button while
        // its label stays uncolored. "failed" or "refunded" hide the button.
        if (item.getStatus().equalsIgnoreCase("pending") || item.getStatus().equalsIgnoreCase("success") ){
            holder.confirmButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.confirmButton.setVisibility(View.GONE);
        }
        holder.confirmButton.setOnClickListener(v -> openStatusCheck(item, v));


        // The complaint button shows for every status except success and refunded, ignoring case:
        // "Failed", "pending" and "reversed" show it, while "REFUNDED" hides it. Both branches set
        // visibility because a reused holder keeps whatever the last bind left.
        if (!item.getStatus().equalsIgnoreCase("success") ) {
            if (!item.getStatus().equalsIgnoreCase("refunded")) {
                holder.complainButton.setVisibility(View.VISIBLE);
            } else {
                holder.complainButton.setVisibility(View.GONE);
            }
        }
        else {
            holder.complainButton.setVisibility(View.GONE);
        }
        holder.complainButton.setOnClickListener(v -> openComplaint(item, v));


    }

    /**
     * Hands the row's CardView, not the pressed button, to
     * ResponseHelper.requestStoragePermissionAndDownload along with the adapter's context.
     */
    private void shareCard(TransactionViewHolder holder, View v) {
        // Getting the view
        CardView views = holder.card;
// Calling the function to download view
        ResponseHelper.requestStoragePermissionAndDownload(views, context);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each of the card's views once per holder, so binds only set values. The fields are
     * public and are read directly by onBindViewHolder.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView idText, tidText, mobileText, chargeText, balanceText, amountText, profitText,
                gstText,
                tdsText, typeText, statusText, numberText, dateTimeText;

        public CardView card;
        public ImageView invoiceButton, confirmButton, shareButton, complainButton;
        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.idValue);
            tidText = itemView.findViewById(R.id.tvtidValue);
            numberText = itemView.findViewById(R.id.tvNumber);
            gstText = itemView.findViewById(R.id.tvGST);
            tdsText = itemView.findViewById(R.id.tvTDS);
            card = itemView.findViewById(R.id.cardView);

            mobileText = itemView.findViewById(R.id.tvMobile);
            amountText = itemView.findViewById(R.id.tvAmount);
            chargeText = itemView.findViewById(R.id.tvCharge);
            balanceText = itemView.findViewById(R.id.tvBalance);
            typeText = itemView.findViewById(R.id.tvType);
            statusText = itemView.findViewById(R.id.tvStatus);
            dateTimeText = itemView.findViewById(R.id.tvDateTime);
            invoiceButton = itemView.findViewById(R.id.btnInvoice);
            confirmButton = itemView.findViewById(R.id.btnConfirm);
            shareButton = itemView.findViewById(R.id.btnShare);
            profitText = itemView.findViewById(R.id.tvProfit);
            complainButton = itemView.findViewById(R.id.btnComplain);

        }
    }
}
