/*
 * Sends a UPI transfer to a payee that the previous screen verified and shows the outcome. The
 * payee ID and name arrive as intent extras. The proceed button checks that amount and PIN are
 * filled, copies them into fields and calls submitTransfer, which posts them with the stored user
 * id and app token through a lazily created Volley queue. The server reply goes to
 * handleTransferResult and HTTP failures go to handleTransferError; both show the proceed button
 * again.
 */
package com.payment.blinkpe.views.upi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UPITrasnfer extends AppCompatActivity {
    private TextView statusText;
    private LinearLayout transactionLayout;
    private TextView nameText;
    private TextView amountText;
    private TextView upiText;
    private TextView txnIdText;
    private TextView upiIdText;
    private TextView idNameText;
    private EditText amountInput;
    private Button proceedButton;
    private TextView apiMessageText;
    private ProgressBar progressBar;
    /**
     * upiId and upiName come from the launching intent and stay null if it carried no extras.
     */
    private String upiId;
    private String upiName;
    /**
     * amount and pin are captured on the click that submits, and getParams and the summary panel
     * read these copies rather than the input boxes.
     */
    private String amount;
    private String pin;
    Gson gson;

    private Context context;
    private String userId;
    private String appToken;
    static int requestCode;

    private EditText pinInput;
    AlertDialog.Builder dialogBuilder;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upitrasnfer);

        statusText = findViewById(R.id.tvStatus);
        transactionLayout = findViewById(R.id.trans);
        nameText = findViewById(R.id.tvname);
        amountText = findViewById(R.id.tvamount);
        upiText = findViewById(R.id.tvUPI);
        txnIdText = findViewById(R.id.tvTxnId);
        upiIdText = findViewById(R.id.upiid);
        idNameText = findViewById(R.id.idname);

        amountInput = findViewById(R.id.etAmount);
        pinInput = findViewById(R.id.etpin);
        proceedButton = findViewById(R.id.btnProceed);
        apiMessageText = findViewById(R.id.apimassage);
        progressBar = findViewById(R.id.myProgress);

        // The credentials are read once at creation and sent with every transfer request.
        userId = PreferenceUtils.getValue(this, PreferenceUtils.KEY_USER_ID);
        appToken = PreferenceUtils.getValue(this, PreferenceUtils.KEY_APP_TOKEN);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            upiId = extras.getString("upiid");
            upiName = extras.getString("upiname");
        }

        upiIdText.setText(upiId);
        idNameText.setText(upiName);
        proceedButton.setOnClickListener(view -> {
            // Only emptiness is checked here; whatever non-empty text is in the boxes is sent to
            // the server unchanged.
            if (amountInput.length() < 1) {
                amountInput.setError("Enter Amount");
            } else if (pinInput.length() < 1) {
                pinInput.setError("Enter PIN First");
            } else {

                // The proceed button stays hidden while the request runs, and both result handlers
                // show it again.
                apiMessageText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                proceedButton.setVisibility(View.INVISIBLE);

                amount = amountInput.getText().toString();
                pin = pinInput.getText().toString();
                submitTransfer();

            }
        });
    }

    /**
     * Handles only HTTP error responses that have a body. A 400 shows the server's "message" and
     * hides the details panel. Any other status shows a failed summary with transaction id NA.
     * With no response or no body, only the progress bar and proceed button are reset.
     */
    private void handleTransferError(VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
        proceedButton.setVisibility(View.VISIBLE);
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] errorData = networkResponse.data;
                if (errorData != null) {
                    // The error body is decoded as UTF-8 and, for a 400, must be JSON with a
                    // message key. A malformed body or a missing key throws into the catch below,
                    // which shows a toast instead.
                    String jsonError = new String(errorData, "UTF-8");
                    if (statusCode == 400) {
                        JSONObject jsonObject = new JSONObject(jsonError);
                        String message = jsonObject.getString("message");
                        apiMessageText.setText(message);
                        apiMessageText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        proceedButton.setVisibility(View.VISIBLE);

                        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                        alertDialog.setTitleText(message);
                        alertDialog.setConfirmText("OK");
                        alertDialog.show();

                        transactionLayout.setVisibility(View.INVISIBLE);

                    } else {
                        apiMessageText.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        proceedButton.setVisibility(View.VISIBLE);

                        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                        alertDialog.setTitleText("Something Error");
                        alertDialog.setConfirmText("Try Again");
                        alertDialog.show();

                        // The summary reuses the values captured at submit time, with NA in place
                        // of a transaction id.
                        statusText.setText("Fail");
                        nameText.setText(upiName);
                        amountText.setText(amount);
                        upiText.setText(upiId);
                        txnIdText.setText("NA");
                        transactionLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went Wrong!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * ResponseHelper pulls the status, name, transaction id and message out of the raw response
     * string. Only status TXN counts as success.
     */
    private void handleTransferResult(String response) {
        String status = ResponseHelper.getResponseStatus(response);
        String name = ResponseHelper.getResponseName(response);
        String id = ResponseHelper.getTxnId(response);
        String message = ResponseHelper.getResponseMessage(response);
        if (status.equals("TXN")) {
            progressBar.setVisibility(View.INVISIBLE);
            apiMessageText.setVisibility(View.INVISIBLE);

            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(message)
                    .setContentText(name)
                    .setConfirmClickListener(dialog -> {
                        // Confirming the success dialog closes it and finishes this activity.
                        dialog.dismiss();
                        finish();
                    })
                    .setConfirmText("OK")
                    .show();

            statusText.setText("Success");
            nameText.setText(upiName);
            amountText.setText(amount);
            upiText.setText(upiId);
            txnIdText.setText(id);
            transactionLayout.setVisibility(View.VISIBLE);
            proceedButton.setVisibility(View.VISIBLE);
        } else {
            // On any status other than TXN, the server message is shown both in the message line
            // and as a toast, and the summary panel is left as it was.
            apiMessageText.setText(message);
            apiMessageText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            proceedButton.setVisibility(View.VISIBLE);
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    private void submitTransfer() {
        // NetworkUtils.resolveUrl turns the fixed endpoint into the URL actually called, and that
        // URL is logged before the request.
        String transferUrl = NetworkUtils.resolveUrl("https://api.upiapp.example/api/android/dmt/upitransfer");
        AppLogger.log("UPI_TRANSFER : " + transferUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, transferUrl, response -> {
            handleTransferResult(response);
        }, error -> {
            handleTransferError(error);
        }) {
            // Volley calls this when it builds the form body, so the fields read here must already
            // hold the values captured on the click.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("upiid", upiId);
                params.put("amount", amount);
                params.put("pin", pin);
                params.put("apptoken", appToken);
                // Keep the PIN and the app token out of the log
                Map<String, String> loggedParams = new HashMap<>(params);
                loggedParams.remove("pin");
                loggedParams.remove("apptoken");
                AppLogger.log("LOG : " + new JSONObject(loggedParams));
                return params;
            }
        };

        // The queue is created on first use and reused for later transfers from this activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the activity goes away; the queue is null if no
        // transfer was ever submitted.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
