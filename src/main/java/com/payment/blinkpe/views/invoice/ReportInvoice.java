/*
 * Shows a transaction invoice built from shared state: a coloured status line, the remark, and a
 * list of key/value rows read from AppState.invoiceItems. When the permission prompt returns
 * granted for request code 1, onRequestPermissionsResult saves the invoice container as a PNG with
 * InvoiceDownloader.
 */
package com.payment.blinkpe.views.invoice;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

import app.ui.binding.GenericInvoiceRowBinding;
import app.ui.binding.ReportInvoiceBinding;

/**
 * Invoice of a transaction: the rows the caller put in AppState.invoiceItems, the "status" and the
 * "remark" extras. Share and print save the invoice through ResponseHelper's storage check.
 */
public class ReportInvoice extends AppCompatActivity {
    private ReportInvoiceBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupWindow(this);
        binding = ReportInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String status = getIntent().getStringExtra("status");
        String remark = getIntent().getStringExtra("remark");
        binding.txnStatusText.setText("Transaction " + CommonUtils.formatText(status));
        // "TXN" is the server's success code, which PanCard hands on as it came
        if ("success".equalsIgnoreCase(status) || "TXN".equalsIgnoreCase(status)) {
            binding.txnStatusText.setTextColor(Color.parseColor("#2E7D32"));
        } else if ("pending".equalsIgnoreCase(status)) {
            binding.txnStatusText.setTextColor(Color.parseColor("#EF6C00"));
        } else {
            // Any other status, null included, shows in red.
            binding.txnStatusText.setTextColor(Color.parseColor("#C62828"));
        }
        binding.valueText.setText(remark);

        // Layout resource 0 is never used, because getView inflates its own row binding; each call
        // inflates a fresh row instead of reusing convertView.
        binding.listView.setAdapter(new ArrayAdapter<KeyValueItem>(this, 0, AppState.invoiceItems) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                GenericInvoiceRowBinding row = GenericInvoiceRowBinding.inflate(getLayoutInflater(), parent, false);
                KeyValueItem item = getItem(position);
                // The key is the row title, the value sits beside it.
                row.title.setText(item.getKey());
                row.tvValue.setText(item.getValue());
                return row.getRoot();
            }
        });

        binding.closeImage.setOnClickListener(v -> finish());
        // Share and print run the same call here.
        binding.shareImage.setOnClickListener(v -> ResponseHelper.requestStoragePermissionAndDownload(binding.invoiceContainer, this));
        binding.printImage.setOnClickListener(v -> ResponseHelper.requestStoragePermissionAndDownload(binding.invoiceContainer, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted answer to request code 1 saves; a denial or an empty result, as from a
        // cancelled prompt, does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new InvoiceDownloader().download(binding.invoiceContainer, this);
        }
    }
}
