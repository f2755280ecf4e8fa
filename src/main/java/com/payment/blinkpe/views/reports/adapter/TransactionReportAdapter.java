/*
 * Binds account-statement entries into RecyclerView rows showing transaction id, product,
 * provider, status and opening, closing and transaction amounts. For each row, onBindViewHolder
 * parses the entry's string amounts, derives the shown amount and closing balance, writes both
 * back onto the entry, and colours the status badge. openInvoice later reads those stored values,
 * so the invoice reflects whatever the last bind computed. Row buttons open status-check, invoice
 * and complaint screens through intents built from the entry's fields.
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

import transactions.AccountStatement;

/**
 * Each row layout is inflated once per holder and then rebound as rows scroll, so every bind must
 * reset any view state it changes.
 */
public class TransactionReportAdapter extends RecyclerView.Adapter<TransactionReportAdapter.ViewHolder> {

    private Context context;
    private List<AccountStatement> items;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it are seen by
     * getItemCount and binding.
     */
    public TransactionReportAdapter(Context context, List<AccountStatement> items) {
        this.context = context;
        this.items = items;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AccountStatement item = items.get(position);

        holder.txnIdText.setText(item.getTxnId());

        // Line breaks in the sender name arrive as "<br>" tags and are turned into spaces for
        // one-line display.
        holder.detailsText.setText(item.getSenderName().replaceAll("<br>", " "));
        holder.productText.setText(item.getProduct());

        holder.providerText.setText(item.getProviderName());
        holder.numberText.setText(item.getNumber());

        holder.statusTypeText.setText(item.getRType());

        // These zero defaults cover a transaction type that is neither credit nor debit: both
        // derived amounts then stay 0, and 0 is stored and shown.
        double openingAmount = 0;
        double closingAmount = 0;
        double expectedShowAmount = 0;

        // Any null or non-numeric field makes this block throw and be caught. The three amount
        // texts are then cleared, and the item keeps its earlier closing and show amounts, which
        // the invoice reads.
        try {
            double amount = Double.parseDouble(item.getAmount());
            double balance = Double.parseDouble(item.getBalance());
            double charge = Double.parseDouble(item.getCharge());
            double profit = Double.parseDouble(item.getProfit());
            double gstAmount = Double.parseDouble(item.getGst());
            double tdsAmount = Double.parseDouble(item.getTds());
            // Closing balance: the net transaction amount is added for credits and subtracted for debits
            if (item.getProduct().equalsIgnoreCase("dmt")) {
                if (item.getTransType().equalsIgnoreCase("credit")) {
                    closingAmount = balance + (amount + charge - profit);
                } else if (item.getTransType().equalsIgnoreCase("debit")) {
                    closingAmount = balance - (amount + charge - profit);
                }
            } else {
                // For other products, GST and TDS are deducted from the profit first. A debit with
                // balance 500, amount 100, profit 2, GST 0.3 and TDS 0.1 nets the profit to 1.6
                // and gives 500 - 98.4 = 401.6.
                if (item.getTransType().equalsIgnoreCase("credit")) {
                    closingAmount = balance + (amount - (profit - gstAmount - tdsAmount));
                } else if (item.getTransType().equalsIgnoreCase("debit")) {
                    closingAmount = balance - (amount - (profit - gstAmount - tdsAmount));
                }
            }

            // The shown amount is the same net figure used in the closing balance, without the
            // sign: 1006 and 98.4 in the examples above.
            if (item.getProduct().equalsIgnoreCase("dmt")) {
                if (item.getTransType().equalsIgnoreCase("credit") || item.getTransType().equalsIgnoreCase("debit")) {
                    expectedShowAmount = (amount + charge) - profit;
                }
            } else {
                if (item.getTransType().equalsIgnoreCase("credit") || item.getTransType().equalsIgnoreCase("debit")) {
                    expectedShowAmount = amount - (profit - gstAmount - tdsAmount);
                }
            }

            item.setClosingAmount(closingAmount);
            item.setShowAmount(expectedShowAmount);

            openingAmount = balance;

            holder.amountText.setText(CommonUtils.formatAmount(context, CommonUtils.roundAmount(expectedShowAmount, 2)));
            holder.closingBalanceText.setText(CommonUtils.formatAmount(context, CommonUtils.roundAmount(closingAmount, 2)));
            // The opening balance is the parsed balance as received, formatted without the
            // two-place rounding applied to the other two amounts.
            holder.openBalanceText.setText(CommonUtils.formatAmount(context, openingAmount));

        } catch (Exception e) {
            e.printStackTrace();
            holder.amountText.setText("");
            holder.closingBalanceText.setText("");
            holder.openBalanceText.setText("");
        }

        holder.statusText.setText(item.getStatus());

        holder.dateTimeText.setText(item.getCreatedAt());

        holder.confirmButton.setOnClickListener(view -> openStatusCheck(item, view));
        // Both buttons are made visible again before the status switch hides one, because a
        // recycled holder may still carry GONE from an earlier row.
        holder.confirmButton.setVisibility(View.VISIBLE);
        holder.complainButton.setVisibility(View.VISIBLE);

        // Matching is case-sensitive and covers only the listed spellings. Any other value, such
        // as "pending" or "SUCCESS", gets the orange badge and hides the confirm button.
        switch (item.getStatus()) {

            case "success":
            case "Success":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.success_border_green));
                break;

            case "failed":
            case "failure":
            case "Failed":
            case "fail":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.primary_border_red_new));
                // Failed transactions offer no complaint action.
                holder.complainButton.setVisibility(View.GONE);
                break;

            case "REFUNDED":
            case "refunded":
            case "REVERSED":
            case "reversed":
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.primary_border_blue));
                break;

            default:
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.pending_border_orange));
                holder.confirmButton.setVisibility(View.GONE);
                break;
        }

        // The listeners capture this bind's entry, so setting them again on every bind keeps
        // clicks tied to the row now shown.
        holder.invoiceButton.setOnClickListener(view -> openInvoice(item, view));
        holder.complainButton.setOnClickListener(view -> openComplain(item, view));
    }

    @Override
    public TransactionReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report_wallet_ladger_list_row, parent, false);
        return new TransactionReportAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sends the entry's id and transaction id to the status-check screen, together with a fixed
     * type and endpoint.
     */
    private void openStatusCheck(AccountStatement item, View view) {
        Intent intent = new Intent(context, CheckStatus.class);
        intent.putExtra("typeValue", "aeps");
        intent.putExtra("id", item.getId());
        intent.putExtra("txnId", item.getTxnId());
        intent.putExtra("url", "https://api.paygate.example/api/android/transaction/status");
        context.startActivity(intent);
    }

    private void openInvoice(AccountStatement item, View view) {

        // Reads the closing and show amounts stored at the last bind and builds the invoice data
        // before the invoice screen starts.
        ResponseHelper.buildPayoutInvoice(item, context, item.getClosingAmount(), item.getShowAmount());

        Intent intent = new Intent(context, ReportInvoice.class);
        intent.putExtra("status", item.getStatus());
        // String concatenation turns a null sender name into the text "null" rather than throwing.
        intent.putExtra("remark", "" + item.getSenderName());
        context.startActivity(intent);
    }

    private void openComplain(AccountStatement item, View view) {
        Intent intent = new Intent(context, AppCompain.class);
        // Unlike the badge switch, these checks ignore case. A status other than success or
        // initiated sends no status extra.
        if (item.getStatus().equalsIgnoreCase("success")) {
            intent.putExtra("status", "resolved");
        } else if (item.getStatus().equalsIgnoreCase("initiated")) {
            intent.putExtra("status", "pending");
        }
        intent.putExtra("tranId", item.getId());
        intent.putExtra("product", "aeps");
        context.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txnIdText, statusText, detailsText, productText, providerText, numberText, statusTypeText, closingBalanceText, openBalanceText, amountText, dateTimeText;
        public ImageView invoiceButton, confirmButton, complainButton;

        public CardView cardView;

        public ViewHolder(View view) {
            super(view);

            // The views are looked up once here, so binding only sets text, backgrounds and
            // listeners.
            txnIdText = view.findViewById(R.id.tvTxnId);
            statusText = view.findViewById(R.id.tvStatus);

            cardView = view.findViewById(R.id.cardView);

            detailsText = view.findViewById(R.id.tvRDetails);
            productText = view.findViewById(R.id.tvProduct);

            providerText = view.findViewById(R.id.tvProvider);
            numberText = view.findViewById(R.id.tvNumber);

            statusTypeText = view.findViewById(R.id.tvStType);
            
            closingBalanceText = view.findViewById(R.id.tvClosingBalance);
            openBalanceText = view.findViewById(R.id.tvOpenBalance);

            amountText = view.findViewById(R.id.tvAmount);
            dateTimeText = view.findViewById(R.id.tvDateTime);

            invoiceButton = view.findViewById(R.id.btnInvoice);
            confirmButton = view.findViewById(R.id.btnConfirm);
            complainButton = view.findViewById(R.id.btnComplain);

        }
    }
}
