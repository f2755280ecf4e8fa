/*
 * Builds a receipt screen entirely from intent extras and stored preferences; it sends no request.
 * Three lists are shown: two key/value lists through showRows, and one list of transfer parts with
 * amount, order id, status and UTR. Each list falls back to an empty list when its extra is
 * absent. Print hands the invoice container to ResponseHelper, and the permission reply arrives in
 * onRequestPermissionsResult, which saves that same container through InvoiceDownloader.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.invoice.InvoiceDownloader;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.invoice.model.PaymentResult;

import java.util.ArrayList;

import app.ui.binding.DmtTransactionDataRowBinding2;
import app.ui.binding.GenericInvoiceRowBinding;
import app.ui.binding.GenericReportInvoiceBinding;

/**
 * Receipt of a money transfer: the shop, the remitter, the beneficiary and account rows, one row per
 * transfer part (amount, order id, status, UTR), the total and the remark. Opened by DMTTransaction.
 */
public class GeneralReportInvoice extends AppCompatActivity {

    /**
     * Kept as a field because the permission callback needs invoiceCon after onCreate returns.
     */
    private GenericReportInvoiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GenericReportInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each list is null when its extra is missing; the adapters below substitute an empty
        // list.
        ArrayList<PaymentResult> invoiceData = getIntent().getParcelableArrayListExtra("invoiceData");
        ArrayList<KeyValueItem> benData = getIntent().getParcelableArrayListExtra("benData");
        ArrayList<KeyValueItem> accountData = getIntent().getParcelableArrayListExtra("accountData");

        // The shop and agent lines come from saved preferences, not from the intent.
        binding.tvShop.setText(PreferenceUtils.getString(this, PreferenceUtils.KEY_SHOP_NAME));
        binding.tvName.setText(PreferenceUtils.getString(this, PreferenceUtils.KEY_NAME));
        binding.tvMobile.setText(PreferenceUtils.getString(this, PreferenceUtils.KEY_MOBILE));
        binding.tvRemiterDetails.setText(getIntent().getStringExtra("remitter"));
        // The total is the "amount" extra formatted by CommonUtils, not a sum of the part rows.
        binding.tvTotal.setText(CommonUtils.formatAmount(this, getIntent().getStringExtra("amount")));
        // Status and remark go on two lines. A missing extra shows as the text "null", because
        // string concatenation prints null that way.
        binding.tvMessage.setText(getIntent().getStringExtra("status") + "\n" + getIntent().getStringExtra("remark"));

        showRows(binding.rvBenData, benData);
        showRows(binding.rvAccountData, accountData);

        binding.rvInvoiceData.setLayoutManager(new LinearLayoutManager(this));
        // One row per PaymentResult in the "invoiceData" extra, each with its own order id, status
        // and UTR.
        binding.rvInvoiceData.setAdapter(new GenericAdapter<>(invoiceData == null ? new ArrayList<>() : invoiceData,
                R.layout.dmt_transaction_data_row_content, (view, item, position) -> {
                    DmtTransactionDataRowBinding2 row = DmtTransactionDataRowBinding2.bind(view);
                    row.tvAmount.setText(CommonUtils.formatAmount(this, item.getAmount()));
                    row.tvOrderId.setText(item.getOrderId());
                    row.tvStatus.setText(item.getStatus());
                    row.tvUTR.setText(item.getUtr());
                }));

        binding.imgClose.setOnClickListener(v -> finish());
        // The whole invoice container is passed, so the saved file matches what is on screen.
        binding.imgPrint.setOnClickListener(v -> ResponseHelper.requestStoragePermissionAndDownload(binding.invoiceCon, this));
    }

    /**
     * Shared by the beneficiary and account lists; each key becomes a row title and its value the
     * text beside it.
     */
    private void showRows(RecyclerView list, ArrayList<KeyValueItem> items) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new GenericAdapter<>(items == null ? new ArrayList<>() : items,
                R.layout.generic_invoice_row_layout, (view, item, position) -> {
                    GenericInvoiceRowBinding row = GenericInvoiceRowBinding.bind(view);
                    row.title.setText(item.getKey());
                    row.tvValue.setText(item.getValue());
                }));
    }

    /** Print asks for the storage permission first; once it is granted, the invoice is saved as ReportInvoice does. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with the first permission granted starts the download; after a
        // denial nothing happens until Print is tapped again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new InvoiceDownloader().download(binding.invoiceCon, this);
        }
    }
}
