/*
 * Collects a PAN application form, checks it and posts it as form params through ApiRequest. This
 * activity is also the ApiCallback, so the request started by submit reports back to its
 * onResponse or onError. On a success reply it fills AppState.invoiceItems, opens ReportInvoice
 * and closes itself. The invoice rows travel in the shared static list rather than in the intent,
 * so they are filled before startActivity.
 */
package com.payment.blinkpe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ui.binding.UtiPanFormBinding;

/**
 * NSDL PAN card screen (home grid case "NSDL"): sends the PAN application form and, once the
 * server takes it, shows its reference on ReportInvoice as PanCard does for UTI tokens.
 */
public class UtiPancard extends AppCompatActivity implements ApiCallback {

    private UtiPanFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UtiPanFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarTitle.setText("NSDL Pan Card");

        // Assumes the array has at least one entry, since its first entry is preselected.
        String[] panTypes = getResources().getStringArray(R.array.nsdl_pan_types);
        binding.panTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, panTypes));
        // Passing false sets the text without filtering, so the dropdown still offers every
        // choice.
        binding.panTypeSpinner.setText(panTypes[0], false);
        // A tap opens the full list, so the field acts like a spinner.
        binding.panTypeSpinner.setOnClickListener(v -> binding.panTypeSpinner.showDropDown());
        binding.btnProceed.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The middle name is not among the required fields, so it may be sent empty.
        if (!ResponseHelper.validateRequiredFields(binding.etFName, binding.etLName, binding.etEmail, binding.panTypeSpinner)) {
            return;
        }
        // The title radios and the PAN mode radios are checked separately; if neither option in a
        // pair is selected, the form stops with a toast.
        if (!binding.rbMr.isChecked() && !binding.rbMrs.isChecked()) {
            Toast.makeText(this, "Please select a title", Toast.LENGTH_LONG).show();
            return;
        }
        if (!binding.rbElectronic.isChecked() && !binding.rbPhyPlan.isChecked()) {
            Toast.makeText(this, "Please select electronic or physical PAN", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Once this check passes one of the two is selected, so "not Mr" means Mrs.
        params.put("title", binding.rbMr.isChecked() ? "Mr" : "Mrs");
        params.put("firstname", binding.etFName.getText().toString().trim());
        params.put("middlename", binding.etMName.getText().toString().trim());
        params.put("lastname", binding.etLName.getText().toString().trim());
        params.put("email", binding.etEmail.getText().toString().trim());
        // The pan type is sent as its shown text, not as an index.
        params.put("pantype", binding.panTypeSpinner.getText().toString());
        params.put("mode", binding.rbElectronic.isChecked() ? "electronic" : "physical");
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Results come back to this activity's onResponse or onError, since it is both the
            // context and the callback.
            new ApiRequest(this, this, "https://partners.paygate.example/api/android/pancard/nsdl", 1, params, true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String response) {
        // Status and remark are read before the success check, so the failure toast and the
        // invoice use the same remark.
        String status = ResponseHelper.getResponseStatus(response);
        String remark = ResponseHelper.getResponseMessage(response);
        // On failure the form stays open with its input for correction.
        if (!ResponseHelper.isSuccessResponse(response)) {
            Toast.makeText(this, remark, Toast.LENGTH_LONG).show();
            return;
        }
        // getString throws on a missing key; the catch then leaves the screen as it is and no
        // invoice opens.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A new list replaces the old one, so rows from an earlier invoice never carry over.
            AppState.invoiceItems = new ArrayList<>();
            AppState.invoiceItems.add(new KeyValueItem("Reference No", jsonObject.getString("refno")));
            AppState.invoiceItems.add(new KeyValueItem("Transaction Id", jsonObject.getString("txnid")));
            AppState.invoiceItems.add(new KeyValueItem("Type", "NSDL Pancard (" + jsonObject.getString("pantype") + ")"));
            AppState.invoiceItems.add(new KeyValueItem("Name", jsonObject.getString("name")));
            // The date is the device's current date, not a value from the reply.
            AppState.invoiceItems.add(new KeyValueItem("Date", AppState.dateFormat.format(new Date())));
            AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(this, jsonObject.getString("amount"))));
            AppState.invoiceItems.add(new KeyValueItem("Status", jsonObject.getString("txnstatus")));

            Intent intent = new Intent(this, ReportInvoice.class);
            intent.putExtra("status", status);
            intent.putExtra("remark", "" + remark);
            startActivity(intent);
            // Finishing removes the submitted form from the back stack, so Back from the invoice
            // does not return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        // Request errors only show a toast; the form keeps its input for a retry.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
