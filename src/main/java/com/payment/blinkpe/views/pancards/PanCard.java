/*
 * Lets a user either buy PAN card tokens or make a utiid request, and picks which form to show
 * from the stored vleid preference. Both actions post to the same transaction endpoint. The shared
 * requestMode field, set just before each post, decides which parameters buildRequestParams sends
 * and which branch onResponse takes. A token purchase always ends by filling the shared
 * AppState.invoiceItems list and opening ReportInvoice. A successful utiid request stores
 * "pending" as the vleid and shows a dialog that closes the screen.
 */
package com.payment.blinkpe.views.pancards;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Replies to both kinds of request arrive through this activity's own ApiCallback methods, so the
 * single onResponse must tell them apart by requestMode.
 */
public class PanCard extends AppCompatActivity implements ApiCallback {

    private ProgressDialog progressDialog;
    private EditText tokensInput, amountInput, vleIdInput;
    private TextView uttidMessage;
    private RelativeLayout utiidLayout;
    private Button createButton, purchaseButton;
    private RelativeLayout messageLayout;
    private TextView messageView;
    private LinearLayout detailLayout;
    /**
     * stateId starts empty and is sent as the state parameter of a utiid request; it and stateName
     * change only when a spinner entry past position 0 is chosen.
     */
    private String tokens = "", stateName = "", stateId = "";
    private Spinner stateSpinner;

    /**
     * 1 selects the token purchase and any other value the utiid request; it must be set before
     * postRequest because both the parameter map and the response handling read it.
     */
    private int requestMode = 1;
    /**
     * Price per token read from preferences; it stays 0 when the preference is null or empty, and
     * the computed amount is then always 0.
     */
    private int tokenRate = 0;

    /**
     * Positive-button handler of the success dialog; it finishes the activity, so the screen
     * closes after a successful utiid request, and the which argument is ignored.
     */
    private void dismissAndFinish(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    /**
     * Purchase button handler. An empty token field shows a message that hides after 3000 ms and
     * sends nothing; otherwise it switches to mode 1 and posts with a loader. Without connectivity
     * it shows its own message instead.
     */
    private void submitTokenRequest(View v) {

        if (NetworkUtils.isConnected(this)) {
            if (tokensInput.getText().toString().equals("")) {
                messageView.setText("Please select no of token");
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.postDelayed(this::hideTokenError, 3000);
            } else {
                tokens = tokensInput.getText().toString();
                // Reset to 1 here because an earlier tap on create may have left mode 2.
                requestMode = 1;
                postRequest("https://partners.paygate.example/api/android/pancard/transaction", true);
            }
        } else {
            messageView.setText("No internet connection");
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.postDelayed(this::hideNetworkError, 3000);
        }
    }

    /**
     * Create button handler; no field is checked, so no state needs to be chosen and stateId can
     * still be empty when sent.
     */
    private void submitUtiidRequest(View v) {
        if (NetworkUtils.isConnected(this)) {
            requestMode = 2;
            postRequest("https://partners.paygate.example/api/android/pancard/transaction", true);
        } else {
            messageView.setText("No internet connection");
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.postDelayed(this::hideUtiidNetworkError, 3000);
        }
    }

    /**
     * Checks connectivity again, so a request is refused if the network drops between the button
     * check and this call. ApiRequest gets this activity as its callback, so the reply arrives in
     * onResponse or onError.
     */
    private void postRequest(String url, boolean showLoader) {

        if (NetworkUtils.isConnected(this)) {
            new ApiRequest(this, this, url, 1, buildRequestParams(), showLoader).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the form from requestMode at call time. Mode 1 sends vleid, the token count as typed
     * and type "token"; any other mode sends type "utiid" and the selected state id.
     */
    private Map<String, String> buildRequestParams() {

        Map<String, String> params = new HashMap<>();
        if (requestMode == 1) {
            params.put("vleid", PreferenceUtils.getString(this, PreferenceUtils.KEY_VLE_ID));
            params.put("tokens", tokensInput.getText().toString());
            params.put("type", "token");
        } else {
            params.put("type", "utiid");
            params.put("state", stateId);
        }

        return params;
    }

    /**
     * Looks up views and reads preferences; it must run after setContentView and before onCreate
     * attaches listeners to tokensInput, purchaseButton, createButton and stateSpinner.
     */
    private void init() {

        detailLayout = findViewById(R.id.ll_pancard_detail);
        utiidLayout = findViewById(R.id.rl_create_utiid);
        vleIdInput = findViewById(R.id.edittext_vle_id);
        stateSpinner = findViewById(R.id.spnrState);
        String tokenRateText = PreferenceUtils.getString(this, PreferenceUtils.KEY_TOKEN_AMOUNT);
        if (tokenRateText != null && !tokenRateText.isEmpty()) {
            // The stored rate must be a decimal integer string, because Integer.parseInt rejects
            // anything else, such as "12.50".
            tokenRate = Integer.parseInt(PreferenceUtils.getString(this, PreferenceUtils.KEY_TOKEN_AMOUNT));
        }

        String vleId = PreferenceUtils.getString(this, PreferenceUtils.KEY_VLE_ID);
        // The value "no", in any letter case, shows the utiid creation form; any other value, null
        // included, shows the token purchase form.
        if (vleId != null && vleId.equalsIgnoreCase("no")) {
            detailLayout.setVisibility(View.GONE);
            utiidLayout.setVisibility(View.VISIBLE);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            utiidLayout.setVisibility(View.GONE);
        }

        vleIdInput.setText(PreferenceUtils.getString(this, PreferenceUtils.KEY_VLE_ID));
        tokensInput = findViewById(R.id.edittext_no_of_tokens);
        amountInput = findViewById(R.id.textview_amount);
        uttidMessage = findViewById(R.id.textview_uttid_message);
        createButton = findViewById(R.id.button_create);
        messageLayout = findViewById(R.id.rl_message);
        messageView = findViewById(R.id.textview_message);
        purchaseButton = findViewById(R.id.button_purcharge_now);
    }

    /**
     * The dialog is non-cancelable, so back presses and outside taps do not close it; only the ok
     * button does, and that also finishes the activity. The status argument is not shown.
     */
    protected void showSuccessDialog(final String status, final String remark) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(remark);
        builder.setCancelable(false)
                .setTitle("Success")
                .setPositiveButton("ok", (dialog, which) -> dismissAndFinish(dialog, which));

        builder.create().show();
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            final String status = ResponseHelper.getResponseStatus(response);
            final String remark = ResponseHelper.getResponseMessage(response);

            // In mode 1 the invoice is built whatever the status, failures included; the status
            // goes both into the list and into an extra for ReportInvoice.
            if (requestMode == 1) {
                String txnId = jsonObject.optString("txnid");
                String rrn = jsonObject.optString("rrn");

                // Replaces the shared list rather than appending, so ReportInvoice sees only this
                // transaction; missing txnid or rrn keys become empty strings through optString.
                AppState.invoiceItems = new ArrayList<>();
                AppState.invoiceItems.add(new KeyValueItem("Transaction Id", txnId));
                AppState.invoiceItems.add(new KeyValueItem("Transaction Rrn", rrn));
                AppState.invoiceItems.add(new KeyValueItem("Type", "Pancard Token"));
                AppState.invoiceItems.add(new KeyValueItem("Operator", "Utipancard"));
                AppState.invoiceItems.add(new KeyValueItem("Number", PreferenceUtils.getString(this, PreferenceUtils.KEY_VLE_ID)));
                AppState.invoiceItems.add(new KeyValueItem("Date", AppState.dateFormat.format(new Date())));
                // Uses the amount the text watcher last wrote; for example, 3 tokens at rate 107
                // give "321", which CommonUtils then formats.
                AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(this, amountInput.getText().toString())));
                AppState.invoiceItems.add(new KeyValueItem("Status", status));

                Intent intent = new Intent(this, ReportInvoice.class);
                intent.putExtra("status", status);
                intent.putExtra("remark", "" + remark);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back on the
                // invoice does not return to the purchase form.
                finish();

            } else if (ResponseHelper.isSuccessResponse(response)) {
                String vleId = "pending";
                // Storing "pending" makes init show the purchase form next time, since only "no"
                // selects the creation form.
                PreferenceUtils.putString(this, PreferenceUtils.KEY_VLE_ID, vleId);

                showSuccessDialog(status, remark);
            } else {
                Toast.makeText(this, remark, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Unparsable JSON and other failures are only printed, and the screen shows no
            // message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);

        init();

        tokensInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    if (!s.toString().equals("")) {
                        // Input "3" with tokenRate 107 gives 321. The product is a long, so a
                        // large token count times the rate does not wrap around as an int would.
                        // Non-digit text or a value beyond long range throws; the exception is
                        // caught below and the amount is left unchanged.
                        long totalAmount = Long.parseLong(s.toString()) * tokenRate;
                        amountInput.setText("" + totalAmount);
                    } else {
                        // An empty field shows 0 rather than the previous total.
                        amountInput.setText("0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        purchaseButton.setOnClickListener(this::submitTokenRequest);
        createButton.setOnClickListener(this::submitUtiidRequest);

        //Spinner work started
        Resources res = getResources();
        // The two arrays are parallel: the same index gives a state's name and its id, so they
        // must keep the same order and length.
        final String[] stateData = res.getStringArray(R.array.state_list);
        final String[] stateDataId = res.getStringArray(R.array.state_list_id);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stateData);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        stateSpinner.setAdapter(adapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is never stored, so picking it after another entry keeps the earlier
                // state.
                if (position > 0) {
                    stateName = stateData[position];
                    stateId = stateDataId[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Spinner work Ended
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar up arrow simply closes the screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * All three hide helpers do the same thing to the shared message layout; each runs 3000 ms
     * after its message was shown.
     */
    private void hideTokenError() {
        messageLayout.setVisibility(View.GONE);
    }

    private void hideNetworkError() {
        messageLayout.setVisibility(View.GONE);
    }

    private void hideUtiidNetworkError() {
        messageLayout.setVisibility(View.GONE);
    }

    /**
     * Failures are only logged, and the user sees no message.
     */
    @Override
    public void onError(String error) {
        AppLogger.log(error);
    }
}
