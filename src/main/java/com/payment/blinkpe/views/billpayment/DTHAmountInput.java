/*
 * Collects a DTH customer id and amount for the provider passed in the launching intent, pays the
 * bill through the recharge API and opens an invoice. The user can fetch customer details, pick a
 * plan in ViewPlans whose amount returns through onActivityResult, or press proceed to open a PIN
 * confirmation dialog. Both network calls go through sendRequest with the same parameter map and
 * end in onResponse. onResponse uses requestType to tell a details reply from a payment reply, so
 * requestType must be set before each request. A successful payment is recorded in
 * AppState.invoiceItems before ReportInvoice opens.
 */
package com.payment.blinkpe.views.billpayment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.browseplan.ViewPlans;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.otpview.OTPPinReset;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DTHAmountInput extends AppCompatActivity implements ApiCallback {
    /**
     * Null until proceed first passes validation; dismissDialog guards against that.
     */
    Dialog confirmDialog;
    private EditText customerIdInput;
    private TextView fetchDetailsText;
    private TextView customerDetailsText;
    private TextView genPinText;
    private TextView carrierText;
    private TextView plansText;

    private ImageView providerImage;
    private ImageView backIcon;

    private EditText amountInput;
    private AppCompatButton proceedButton;
    public Context context;
    /**
     * Set only when the PIN is confirmed and kept afterwards. Because buildParams reads it, every
     * later request sends it too, a details fetch included. It stays empty until then.
     */
    private String tPin = "";

    // 5 while fetching customer details, 0 for the payment request
    private int requestType = 0;

    private String providerId;
    private String providerName;
    private String providerImageUrl;

    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    private void onProceedClicked(View v) {

        // The confirmation dialog opens only once the amount field passes validateRequiredFields.
        if (ResponseHelper.validateRequiredFields(new EditText[]{amountInput})) {
            showConfirmDialog(this);
        }

    }

    private void onFetchDetailsClicked(View v) {
        // Asks the server for customer details only when both the typed customer id and the
        // provider id from the launch intent are non-empty.
        if (customerIdInput.getText().length() > 0 && providerId.length() > 0) {
            // Marks the coming reply as a details reply for onResponse; onConfirmPin sets it back
            // to 0 before paying.
            requestType = 5;
            sendRequest("https://partners.service.example/api/android/recharge/getplan", true);
        } else Toast.makeText(context, "Customer is required", Toast.LENGTH_SHORT).show();
    }

    private void onEditClicked(View v) {
        dismissDialog();
        // Closes the whole screen, not only the dialog; onCancelClicked is the path that keeps the
        // form open.
        finish();
    }

    private void onConfirmPin(EditText etTpin, View v) {
        if (etTpin.getText().length() > 0) {
            // Stored in the field because buildParams takes the PIN from there, not from the
            // dialog.
            tPin = etTpin.getText().toString();
            dismissDialog();
            requestType = 0;
            sendRequest("https://partners.service.example/api/android/recharge/pay", true);
        } else {
            etTpin.setError("TPin is required");
        }
    }

    @Override
    public void onResponse(String JSonResponse) {

        try {
            JSONObject jSonObject = new JSONObject(JSonResponse);

            if (requestType == 5) {

                // Checked on the raw text before data.result.records is read. If that phrase
                // appears anywhere in the reply, the not-found text is shown instead.
                if (!JSonResponse.contains("customer not found")) {

                    JSONObject jsonObject = jSonObject.getJSONObject("data")
                            .getJSONObject("result");

                    JSONArray recordList = jsonObject.getJSONArray("records");
                    StringBuilder records = new StringBuilder();
                    // Only the first record is shown, as one "key : value" line per field. Each
                    // line is prefixed with a newline, so the text starts with an empty line. An
                    // empty records array leaves the earlier text unchanged.
                    if (recordList.length() > 0) {

                        JSONObject record = recordList.getJSONObject(0);
                        Iterator<String> iterator = record.keys();
                        while (iterator.hasNext()) {

                            String key = iterator.next();
                            String value = record.getString(key);
                            records.append("\n").append(CommonUtils.formatText(key)).append(" : ").append(CommonUtils.formatText(value));
                        }
                        customerDetailsText.setText(records.toString());
                    }
                } else customerDetailsText.setText("Customer not found");

            } else {
                // getString throws if message, txnid or rrn is missing. The catch then prints the
                // trace and shows a failed reply's message (otherwise a toast saying it could not
                // be read), so no invoice screen opens.
                String responseMessage = jSonObject.getString("message");
                // A failed payment shows the server message and leaves the form open with its
                // values.
                if (!ResponseHelper.isSuccessResponse(JSonResponse)) {
                    Toast.makeText(this, responseMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                String txnId = jSonObject.getString("txnid");
                String rrn = jSonObject.getString("rrn");

                // Replaced rather than appended to, so no items from an earlier payment carry over
                // into this invoice.
                AppState.invoiceItems = new ArrayList<>();
                AppState.invoiceItems.add(new KeyValueItem("Txn Id", txnId));
                AppState.invoiceItems.add(new KeyValueItem("Number", customerIdInput.getText().toString()));
                AppState.invoiceItems.add(new KeyValueItem("RRN No", rrn));
                AppState.invoiceItems.add(new KeyValueItem("Date", AppState.dateFormat.format(new Date())));
                AppState.invoiceItems.add(new KeyValueItem("Provider ID", providerId));
                AppState.invoiceItems.add(new KeyValueItem("Provider Name", providerName));
                AppState.invoiceItems.add(new KeyValueItem("Trans Type", "DTH Bill Request"));
                // The amount comes from the field as it reads when the reply arrives, formatted
                // through CommonUtils.formatAmount.
                AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(this, amountInput.getText().toString())));
                AppState.invoiceItems.add(new KeyValueItem("Status", "success"));

                Intent intent = new Intent(this, ReportInvoice.class);

                intent.putExtra("status", "success");
                intent.putExtra("remark", "" + responseMessage);
                startActivity(intent);
                // Removes this form from the back stack, so going back from the invoice does not
                // return to the paid form.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = ResponseHelper.isSuccessResponse(JSonResponse) ? "" : ResponseHelper.getResponseMessage(JSonResponse);
            Toast.makeText(this, CommonUtils.isNotEmpty(message) ? message : "Unable to process the response", Toast.LENGTH_LONG).show();
        }
    }

    private void sendRequest(String url, boolean load) {

        // With no network, nothing is sent beyond a toast. requestType and tPin keep the values
        // set just before the call.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ApiRequest apiRequest = new ApiRequest(this, this, url,
                    1, buildParams(), load);
            apiRequest.execute();

        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String msg) {
        // Errors are only logged; the user sees no message.
        AppLogger.log(msg);
    }

    /**
     * One map serves both the details call and the payment call. provider_id, number, pin and type
     * "dthinfo" are always present, and amount is added only when the field has text. For example,
     * a details fetch with an empty amount box sends four keys and no amount.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();

        params.put("provider_id", providerId);
        if (amountInput.getText() != null && amountInput.getText().toString().length() > 0) {
            params.put("amount", amountInput.getText().toString());
        }

        params.put("number", customerIdInput.getText().toString());
        params.put("pin", this.tPin);
        params.put("type", "dthinfo");

        return params;
    }

    @SuppressLint("SetTextI18n")
    private void showConfirmDialog(Activity activity) {

        // A translucent full-screen dialog: the MATCH_PARENT layout below makes it cover the
        // activity, and the window gravity centres it.
        confirmDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.pay_confirmation_dialog);

        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams windowAttr = window.getAttributes();
        windowAttr.gravity = Gravity.CENTER;
        window.setAttributes(windowAttr);

        confirmDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        ImageView imgProvider = confirmDialog.findViewById(R.id.imgProvider);
        // At this point providerName still refers to the field. The TextView declared just below
        // shadows that name, which is why its text is set from this.providerName.
        CommonUtils.loadProviderImage(providerImageUrl, imgProvider, providerName, this, "dth");

        TextView providerText = confirmDialog.findViewById(R.id.tvMobile);
        TextView providerName = confirmDialog.findViewById(R.id.tvOperator);
        ImageView editImage = confirmDialog.findViewById(R.id.imgEdit);
        Button cancelButton = confirmDialog.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this::onCancelClicked);
        editImage.setOnClickListener(this::onEditClicked);
        providerText.setText(customerIdInput.getText().toString());
        providerName.setText(this.providerName);

        EditText etTPin = confirmDialog.findViewById(R.id.etTPin);
        Button confirmButton = confirmDialog.findViewById(R.id.btnConfirm);
        etTPin.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The PIN field is passed straight to onConfirmPin because it lives only in the dialog and
        // is not kept as a field.
        confirmButton.setOnClickListener(view -> onConfirmPin(etTPin, view));

        confirmDialog.show();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    private void init() {
        context = this;

        customerIdInput = findViewById(R.id.etCustomerId);
        fetchDetailsText = findViewById(R.id.tvDeatils);
        customerDetailsText = findViewById(R.id.tvCustDetails);
        genPinText = findViewById(R.id.tvGenPin);

        providerImage = findViewById(R.id.imgProvider);
        carrierText = findViewById(R.id.tvMobileCarrier);
        plansText = findViewById(R.id.tvPlans);
        amountInput = findViewById(R.id.etAmount);
        proceedButton = findViewById(R.id.btnProceed);
        backIcon = findViewById(R.id.icBack);

        backIcon.setOnClickListener(this::onBackClicked);

        providerName = getIntent().getStringExtra("provider_name");
        providerImageUrl = getIntent().getStringExtra("provider_image");
        providerId = getIntent().getStringExtra("provider_id");

        carrierText.setText(this.providerName);
        CommonUtils.loadProviderImage(providerImageUrl, providerImage, providerName, this, "dth");


    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 121 is the request code used when ViewPlans is started. Any returned intent carrying an
        // amount fills the field, whatever the result code. If the amount is missing, length()
        // throws, and the catch only prints the trace.
        if (requestCode == 121 && data != null) {

            try {
                String amount = data.getStringExtra("amount");
                amountInput.setText(amount);
                amountInput.setSelection(amount.length());


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupWindow(this);
        setContentView(R.layout.dth_bill_pay);

        init();

        plansText.setOnClickListener(view -> {
            // Plans need the customer id, which ViewPlans receives as "mobile"; the plan's amount
            // comes back in onActivityResult.
            if (customerIdInput.getText().toString().length() > 0) {
                Intent in = new Intent(this, ViewPlans.class);
                in.putExtra("provider_id", providerId);
                in.putExtra("provider_name", providerName);
                in.putExtra("mobile", customerIdInput.getText().toString());
                in.putExtra("type", "dth");
                startActivityForResult(in, 121);

            } else Toast.makeText(context, "Customer id is required", Toast.LENGTH_SHORT).show();


        });
        proceedButton.setOnClickListener(this::onProceedClicked);
        fetchDetailsText.setOnClickListener(this::onFetchDetailsClicked);

        genPinText.setOnClickListener(this::onGenPinClicked);
    }

    /**
     * Started without a request code, so nothing from the PIN reset screen is read back here.
     */
    private void onGenPinClicked(View view) {
        Intent intent = new Intent(this, OTPPinReset.class);
        startActivity(intent);
    }
}
