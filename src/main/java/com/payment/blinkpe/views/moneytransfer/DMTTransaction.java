/*
 * An activity that takes an amount for one beneficiary, asks for a transaction PIN in a
 * full-screen confirmation dialog, posts the transfer, and passes the parsed result to
 * GeneralReportInvoice. onCreate calls init, which reads the sender and dmtType extras and fills
 * the detail text. The proceed button runs validateAmount and then showConfirmDialog. Confirm
 * picks an endpoint, and ApiRequest hands the reply back to onResponse. A dmtType of "MDmt" (any
 * case) makes every step read mdmtBeneficiary, otherwise beneficiary is read, so the matching
 * parcelable extra and a non-null dmtType must arrive in the intent.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.AppUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.invoice.model.PaymentResult;
import com.payment.blinkpe.views.moneytransfer.model.PayoutBeneficiary;
import com.payment.blinkpe.views.moneytransfer.model.TransferBeneficiary;
import com.payment.blinkpe.views.otpview.OTPPinReset;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiCallback so that the ApiRequest started in sendRequest delivers its result to
 * onResponse or onError on this activity.
 */
public class DMTTransaction extends AppCompatActivity implements ApiCallback {

    /**
     * Read from the "data" extra and used only when dmtType is not "MDmt".
     */
    private PayoutBeneficiary beneficiary;
    private Button proceedButton;
    private String senderName, senderNumber, dmtType;
    private TextView detailView, genPinView;
    /**
     * tPinField is not in the activity layout. showConfirmDialog binds it from the dialog, so it
     * must run before onConfirmClicked or buildParams read the PIN.
     */
    private EditText amountField, tPinField;
    /**
     * Cleared and refilled on every response, one PaymentResult per element of the response's
     * "data" array.
     */
    private ArrayList<PaymentResult> invoiceList;
    /**
     * Read from the "dataMDMT" extra and used only when dmtType equals "MDmt", ignoring case.
     */
    private TransferBeneficiary mdmtBeneficiary;
    /**
     * Holds the most recent confirmation dialog, and every showConfirmDialog call replaces it. The
     * null and isShowing checks in dismissDialog let any path close it without tracking whether it
     * was built.
     */
    Dialog dialog;

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The empty check runs first so that a blank field gets its own message instead of falling
     * into the parse failure. Both bounds are inclusive: "10" and "25000" pass, "9.99" is
     * rejected, and "abc" throws NumberFormatException and is reported as invalid.
     */
    private boolean validateAmount() {

        if (amountField.getText().toString().equals("")) {
            Toast.makeText(this, "Amount field is required", Toast.LENGTH_SHORT).show();
            return false;
        }

        try {
            if (Double.parseDouble(amountField.getText().toString()) < 10.0 || Double.parseDouble(amountField.getText().toString()) > 25000.0) {
                Toast.makeText(this, "Amount should be between 10 to  " + 25000.0, Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Closes the dialog and the whole activity, so the user goes back to the previous screen
     * instead of editing the amount here.
     */
    private void onEditClicked(View view) {
        dismissDialog();
        finish();
    }

    /**
     * Cancel closes only the dialog, so the typed amount stays and Proceed can be pressed again.
     */
    private void onCancelClicked(View view) {
        dismissDialog();
    }

    private void onConfirmClicked(View view) {

        // The trim makes a PIN of only spaces count as missing. In that case the error is shown on
        // the field and the dialog stays open.
        if (tPinField.getText().toString().trim().length() == 0) {
            tPinField.setError("TPin Required");
        } else {
            // The dialog is dismissed before the request is sent. tPinField still holds its view,
            // so buildParams can read the PIN afterwards.
            dismissDialog();

            // dmtType picks the endpoint here, and buildParams applies the same rule, so the
            // request body always matches the endpoint.
            if (dmtType.equalsIgnoreCase("MDmt")) {
                sendRequest("https://api.payments.example/api/android/m2money/dmt", true);
            } else {
                sendRequest("https://api.payments.example/api/android/dmt/transaction", true);
            }
        }
    }

    private void sendRequest(String url, boolean showLoader) {

        // Without a network only a toast appears. The dialog is already closed, so the user has to
        // start again from Proceed.
        if (AppUtils.isNetworkAvailable(this)) {
            // 1 is the POST request method
            new ApiRequest(this, this, url,
                    1, buildParams(), showLoader).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the POST body when the request is made, so it carries the amount and PIN as they are
     * at that moment. The amount is sent as the raw text, for example "100.50", and the PIN is
     * sent untrimmed.
     */
    private Map<String, String> buildParams() {

        Map<String, String> params = new HashMap<>();
        params.put("type", "transfer");
        params.put("mobile", senderNumber);
        params.put("name", senderName);

        // On the MDmt path "benebank" gets the bank name, the same as "benebankName". The other
        // path sends getBankId for it. "txntype" is empty on both paths.
        if (dmtType.equalsIgnoreCase("MDmt")) {
            params.put("benebank", mdmtBeneficiary.getBankName());
            params.put("benebankName", mdmtBeneficiary.getBankName());
            params.put("beneifsc", mdmtBeneficiary.getIfsc());
            params.put("benemobile", mdmtBeneficiary.getMobile());
            params.put("beneaccount", mdmtBeneficiary.getAccount());
            params.put("txntype", "");
            params.put("benename", mdmtBeneficiary.getName());
            params.put("beneid", mdmtBeneficiary.getBeneId());
        } else {
            params.put("benebank", beneficiary.getBankId());
            params.put("benebankName", beneficiary.getBankName());
            params.put("beneifsc", beneficiary.getIfsc());
            params.put("benemobile", beneficiary.getMobile());
            params.put("beneaccount", beneficiary.getAccount());
            params.put("txntype", "");
            params.put("benename", beneficiary.getName());
            params.put("beneid", beneficiary.getBeneId());
        }

        params.put("amount", amountField.getText().toString());
        params.put("pin", tPinField.getText().toString());

        return params;
    }

    @SuppressLint("SetTextI18n")
    private void showConfirmDialog(Activity activity, String message) {

        // A fresh translucent, title-less dialog is built on each Proceed press and stretched to
        // match the parent, so it covers the screen.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pay_confirmation_dialog);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ((ImageView) dialog.findViewById(R.id.imgProvider)).setImageDrawable(getResources().getDrawable(R.drawable.ic_bank_app));
        TextView tvMobile = dialog.findViewById(R.id.tvMobile);
        TextView label = dialog.findViewById(R.id.lbl);
        // Rebinds the activity's PIN field to the new dialog's input, so onConfirmClicked always
        // reads the PIN from the dialog now on screen.
        tPinField = dialog.findViewById(R.id.etTPin);

        label.setText(message);
        // Shows the account number and, on two lines, the bank name and the amount formatted by
        // CommonUtils.formatAmount.
        if (dmtType.equalsIgnoreCase("MDmt")) {
            tvMobile.setText(mdmtBeneficiary.getAccount());

            ((TextView) dialog.findViewById(R.id.tvOperator)).
                    setText(mdmtBeneficiary.getBankName() + "\n" + CommonUtils.formatAmount(this, amountField.getText().toString()));
        } else {
            tvMobile.setText(beneficiary.getAccount());

            ((TextView) dialog.findViewById(R.id.tvOperator)).
                    setText(beneficiary.getBankName() + "\n" + CommonUtils.formatAmount(this, amountField.getText().toString()));
        }

        ImageView imgEdit = dialog.findViewById(R.id.imgEdit);

        // The three buttons map to cancel (keep the activity), edit (leave the activity) and
        // confirm (check the PIN and send).
        dialog.findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClicked);
        imgEdit.setOnClickListener(this::onEditClicked);
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(this::onConfirmClicked);

        dialog.show();
    }

    /**
     * Must run after setContentView, because it looks up views in the activity layout. Both
     * beneficiary extras are read, but only the one chosen by dmtType is dereferenced.
     */
    private void init() {

        senderName = getIntent().getStringExtra("sender_name");
        dmtType = getIntent().getStringExtra("dmtType");
        senderNumber = getIntent().getStringExtra("sender_number");
        detailView = findViewById(R.id.tvDetail);
        genPinView = findViewById(R.id.tvGenPin);

        String data = "Sender Name : " + senderName;
        data += "\nSender Number : " + senderNumber;
        beneficiary = getIntent().getParcelableExtra("data");
        mdmtBeneficiary = getIntent().getParcelableExtra("dataMDMT");

        if (dmtType.equalsIgnoreCase("MDmt")) {
            data += "\nBeneficiary Name : " + mdmtBeneficiary.getName();
            data += "\nAccount Number : " + mdmtBeneficiary.getAccount();
            data += "\nIFSC Code : " + mdmtBeneficiary.getIfsc();
            data += "\nBank Name : " + mdmtBeneficiary.getBankName();
        } else {
            data += "\nBeneficiary Name : " + beneficiary.getName();
            data += "\nAccount Number : " + beneficiary.getAccount();
            data += "\nIFSC Code : " + beneficiary.getIfsc();
            data += "\nBank Name : " + beneficiary.getBankName();
        }
        detailView.setText(data);
        amountField = findViewById(R.id.etAmount);
        proceedButton = findViewById(R.id.btnProceed);
        // Created before any request can be sent, so onResponse can always clear it.
        invoiceList = new ArrayList();
    }

    /**
     * The overall status comes from the top-level reply. Each element of "data" becomes one
     * PaymentResult. Whatever the result, the screen then moves to the invoice and this activity
     * finishes.
     */
    @Override
    public void onResponse(String JSonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(JSonResponse);
            String status = ResponseHelper.getResponseStatus(JSonResponse);
            String msg = "";
            invoiceList.clear();

            if (dmtType.equalsIgnoreCase("MDmt")) {
                JSONObject data;

                if (jsonObject.has("data")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++) {

                        // Reusing jsonObject for each element is possible because the top-level
                        // status was already taken from the raw string.
                        jsonObject = dataArray.getJSONObject(i);
                        String amount = jsonObject.has("amount") ? jsonObject.getString("amount") : "NA";
                        String paid = "NA";
                        String payId = "NA";
                        String rrn = "NA";

                        // MDmt example: an element {amount:"500", data:{status:"success",
                        // message:"done", rrn:"77"}} gives
                        // PaymentResult("done","success","500","NA","77"). Without a nested data
                        // object, every field except amount stays "NA".
                        if (jsonObject.has("data")) {
                            data = jsonObject.getJSONObject("data");
                            paid = data.has("status") ? data.getString("status") : "NA";
                            payId = data.has("message") ? data.getString("message") : "NA";
                            rrn = data.has("rrn") ? data.getString("rrn") : "NA";

                            // The remark is the message of the first element that has a nested
                            // data object. Later messages appear only in the invoice list.
                            if (msg.length() == 0) {
                                msg = payId;
                            }
                        }

                        invoiceList.add(new PaymentResult(payId, paid, amount, "NA", rrn));
                    }
                }

            } else {

                if (jsonObject.has("data")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++) {

                        jsonObject = dataArray.getJSONObject(i);
                        String amount = jsonObject.has("amount") ? jsonObject.getString("amount") : "NA";

                        // the transfer result may be nested under its own "data" object
                        if (jsonObject.has("data")) {
                            jsonObject = jsonObject.getJSONObject("data");
                        }

                        String orderId = jsonObject.has("orderId") ? jsonObject.getString("orderId") : "NA";

                        // When both keys exist, "payid" overrides "orderId". When neither exists,
                        // the id stays "NA".
                        if (jsonObject.has("payid")) {
                            orderId = jsonObject.getString("payid");
                        }

                        String message = jsonObject.has("message") ? jsonObject.getString("message") : "NA";

                        // Only a non-success entry can set the remark. If that entry has no
                        // "message", getString throws, the JSON catch below handles it and no
                        // invoice is opened.
                        if (!ResponseHelper.isSuccessResponse(jsonObject.toString())) {
                            if (msg.length() == 0) {
                                msg = jsonObject.getString("message");
                            }
                        }

                        String rrn = jsonObject.has("rrn") ? jsonObject.getString("rrn") : "NA";
                        // The per-entry status is taken from the inner object, which may differ
                        // from the overall status read at the top level.
                        String paid = ResponseHelper.getResponseStatus(jsonObject.toString());

                        invoiceList.add(new PaymentResult(message, paid, amount, orderId, rrn));
                    }
                }
            }

            // The two branches differ only in which beneficiary object supplies the name, phone
            // and account rows.
            if (dmtType.equalsIgnoreCase("MDmt")) {

                ArrayList<KeyValueItem> ben_data = new ArrayList();
                ben_data.add(new KeyValueItem("Name", mdmtBeneficiary.getName()));
                ben_data.add(new KeyValueItem("Phone Number", mdmtBeneficiary.getMobile()));

                ArrayList<KeyValueItem> acc_data = new ArrayList();

                // Bank and IFSC rows are added only when they are not empty. Name, phone, account
                // and date rows are always added.
                if (CommonUtils.isNotEmpty(mdmtBeneficiary.getBankName())) {
                    acc_data.add(new KeyValueItem("Bank", mdmtBeneficiary.getBankName()));
                }
                if (CommonUtils.isNotEmpty(mdmtBeneficiary.getIfsc())) {
                    acc_data.add(new KeyValueItem("IFSC Code", mdmtBeneficiary.getIfsc()));
                }
                acc_data.add(new KeyValueItem("Account No", mdmtBeneficiary.getAccount()));
                // The transaction date is the device clock when the reply arrives, not a time from
                // the server.
                acc_data.add(new KeyValueItem("Txn Date", AppState.dateFormat.format(new Date())));

                Intent intent = new Intent(this, GeneralReportInvoice.class);
                // Prefixing "" makes sure a string extra is put even when msg was never set.
                intent.putExtra("remark", "" + msg);
                intent.putExtra("status", status);
                intent.putExtra("remitter", senderName + "\n" + senderNumber);
                intent.putParcelableArrayListExtra("invoiceData", invoiceList);
                intent.putParcelableArrayListExtra("benData", ben_data);
                intent.putParcelableArrayListExtra("accountData", acc_data);
                intent.putExtra("amount", amountField.getText().toString());
                startActivity(intent);
                // Finishing means Back from the invoice does not return to this form with the same
                // amount and PIN.
                finish();

            } else {

                ArrayList<KeyValueItem> ben_data = new ArrayList();
                ben_data.add(new KeyValueItem("Name", beneficiary.getName()));
                ben_data.add(new KeyValueItem("Phone Number", beneficiary.getMobile()));

                ArrayList<KeyValueItem> acc_data = new ArrayList();

                if (CommonUtils.isNotEmpty(beneficiary.getBankName())) {
                    acc_data.add(new KeyValueItem("Bank", beneficiary.getBankName()));
                }
                if (CommonUtils.isNotEmpty(beneficiary.getIfsc())) {
                    acc_data.add(new KeyValueItem("IFSC Code", beneficiary.getIfsc()));
                }
                acc_data.add(new KeyValueItem("Account No", beneficiary.getAccount()));
                acc_data.add(new KeyValueItem("Txn Date", AppState.dateFormat.format(new Date())));

                Intent intent = new Intent(this, GeneralReportInvoice.class);
                intent.putExtra("remark", "" + msg);
                intent.putExtra("status", status);
                intent.putExtra("remitter", senderName + "\n" + senderNumber);
                intent.putParcelableArrayListExtra("invoiceData", invoiceList);
                intent.putParcelableArrayListExtra("benData", ben_data);
                intent.putParcelableArrayListExtra("accountData", acc_data);
                intent.putExtra("amount", amountField.getText().toString());
                startActivity(intent);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            String msg = "" + e.getMessage();
            Toast.makeText(this, "Unable to read the transfer response, please check the transaction report before retrying. " + msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Errors are only logged. The confirmation dialog was already dismissed, so the user is left
     * on the amount screen.
     */
    @Override
    public void onError(String err) {
        AppLogger.log(err);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init finds views in it.
        setContentView(R.layout.dmt_money_transfer);
        init();

        proceedButton.setOnClickListener(v -> {

            if (validateAmount()) {
                showConfirmDialog(this, "Please confirm Bank, Account Number and amount, transfer will not reverse at any circumstances.");
            }
        });

        // Opens OTPPinReset on top of this activity, so the user comes back to the same amount and
        // beneficiary afterwards.
        genPinView.setOnClickListener(view -> {
            startActivity(new Intent(DMTTransaction.this, OTPPinReset.class));

        });
    }
}
