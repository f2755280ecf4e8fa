/*
 * Lets the user type or scan a UPI ID, verifies it with the server and, once it is verified, opens
 * UPITrasnfer with the ID and the name the server returned. The ID to verify lives in the static
 * upiId. verifyUpi posts it and drops replies for IDs that are no longer current,
 * handleVerifyResponse switches the screen to the proceed state, and handleVerifyError starts a
 * CountdownErrorTimer. onResume resets the screen on every return, so a scanned or passed-in ID is
 * parked in scannedUpi and put back there.
 */
package com.payment.blinkpe.views.upi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.scanpay.QRScanActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class upivalidate extends AppCompatActivity {
    public static String upiId;
    Button verifyButton;
    private Button proceedButton;
    ProgressBar progressBar;
    private TextView titleText;
    TextView messageText;

    private EditText upiInput;
    private Context context;
    private Activity activity;
    private String userId;
    private String appToken;
    Gson gson;
    static int scanRequestCode;
    private String scannedUpi;
    private RequestQueue requestQueue;

    /** The payee address (pa) of a scanned upi://pay link; the scanned text up to its first "&" otherwise. */
    public static String payeeOf(String paymentURL) {
        Uri paymentUri = Uri.parse(paymentURL);
        String payee = paymentUri.isHierarchical() ? paymentUri.getQueryParameter("pa") : null;
        return payee != null ? payee : paymentURL.replace("upi://pay?pa=", "").split("&")[0];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // ZXing returns null for request codes it did not start, and those results go to the
        // superclass. A scan that returns no contents leaves the screen unchanged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() != null) {
                String paymentURL = result.getContents();
                AppLogger.log("paymentURL : " + paymentURL);
                String upi = payeeOf(paymentURL);
                upiInput.setText(upi);
                // onResume runs after this and clears the input, so apply it again there
                scannedUpi = upi;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_upivalidate);
        verifyButton = findViewById(R.id.btnVerify);
        proceedButton = findViewById(R.id.btnProceed);
        progressBar = findViewById(R.id.progress);
        upiInput = findViewById(R.id.etupi);
        titleText = findViewById(R.id.tvTitle);
        messageText = findViewById(R.id.tvTitle2);
        userId = PreferenceUtils.getValue(this, PreferenceUtils.KEY_USER_ID);
        appToken = PreferenceUtils.getValue(this, PreferenceUtils.KEY_APP_TOKEN);

        // The verify click stores the typed text in the static upiId before sending, because
        // verifyUpi and getParams read that field rather than the box.
        verifyButton.setOnClickListener(view -> {
            if (upiInput.length() < 1) {
                upiInput.setError("Enter Upi Id");
            } else {
                upiId = upiInput.getText().toString();
                progressBar.setVisibility(View.VISIBLE);
                verifyUpi();
            }
        });

        upiInput.addTextChangedListener(new TextWatcher() {
            // Any change to the text, including the setText calls in onResume and
            // onActivityResult, returns the screen to the unverified state, so a name shown for an
            // earlier ID is not carried over to Proceed.
            public void afterTextChanged(Editable s) {
                proceedButton.setVisibility(View.INVISIBLE);
                verifyButton.setVisibility(View.VISIBLE);
                titleText.setText("UPI");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        proceedButton.setOnClickListener(view -> {
            // The title holds the name set by handleVerifyResponse, and it is passed on as the
            // payee name along with the static upiId.
            Intent i = new Intent(upivalidate.this, UPITrasnfer.class);
            i.putExtra("upiid", upiId);
            i.putExtra("upiname", titleText.getText().toString());
            startActivity(i);

        });


        ImageView scanButton = findViewById(R.id.imgScan);
        scanButton.setOnClickListener(view -> startQrScan(view));

        // A non-empty "upi" extra starts verification at once. onResume runs right after,
        // empties the input box and puts the ID back, so the response still updates the
        // title and buttons.
        String upi = getIntent().getStringExtra("upi");
        if (CommonUtils.isNonEmpty(upi)) {
            upiId = upi;
            upiInput.setText(upi);
            scannedUpi = upi;
            progressBar.setVisibility(View.VISIBLE);
            verifyUpi();
        }

    }

    private void startQrScan(View view) {
        // The scan uses QRScanActivity as the capture screen with rotation allowed, and its result
        // comes back through onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(QRScanActivity.class);
        integrator.initiateScan();
    }


    private void verifyUpi() {
        String verifyUrl = NetworkUtils.resolveUrl("https://api.upiapp.example/api/android/upivalidate");
        // sentUpi records which ID this request was for, so the callbacks can tell whether it is
        // still the current one.
        final String sentUpi = upiId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, verifyUrl, response -> {
            // A reply is applied only if no later verify has changed upiId and the box still shows
            // that ID. For example, if a@x is sent and then b@x is typed and verified, the a@x
            // reply is dropped and the spinner is left running for b@x.
            if (sentUpi.equals(upiId)) {
                progressBar.setVisibility(View.INVISIBLE);
                if (sentUpi.equals(upiInput.getText().toString())) {
                    handleVerifyResponse(response);
                }
            }
        }, error -> {
            if (sentUpi.equals(upiId)) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            // Error handling runs whether or not the ID is still current.
            handleVerifyError(error);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("apptoken", appToken);
                params.put("upiid", upiId);
                return params;
            }
        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);

    }

    private void handleVerifyError(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] errorData = networkResponse.data;
                if (errorData != null) {
                    String jsonError = new String(errorData, "UTF-8");
                    // Only a 400 with a body is acted on: its message is shown for a five-second
                    // countdown with one-second ticks. Other statuses, or no response at all,
                    // leave the screen unchanged apart from the spinner.
                    if (statusCode == 400) {
                        JSONObject jsonObject = new JSONObject(jsonError);
                        String message = jsonObject.getString("message");
                        new CountdownErrorTimer(upivalidate.this, 5000, 1000, message).start();

                    }
                }
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            // A body that cannot be decoded, or JSON without a message key, lands here and shows a
            // toast.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went Wrong!", Toast.LENGTH_SHORT).show();

        }
    }

    private void handleVerifyResponse(String response) {
        String status = ResponseHelper.getResponseStatus(response);
        String name = ResponseHelper.getResponseName(response);
        // Only status verified moves the screen on; any other status leaves the verify button
        // visible with no message.
        if (status.equals("verified")) {
            titleText.setText(name);
            progressBar.setVisibility(View.INVISIBLE);
            verifyButton.setVisibility(View.INVISIBLE);
            proceedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first after onCreate and the return from UPITrasnfer, clears
        // the box and the title. A pending scannedUpi is then written back once and cleared, so a
        // later resume does not restore it again.
        proceedButton.setVisibility(View.INVISIBLE);
        verifyButton.setVisibility(View.VISIBLE);
        upiInput.setText("");
        titleText.setText("");
        if (scannedUpi != null) {
            upiInput.setText(scannedUpi);
            scannedUpi = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley dispatchers if any verify request was made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
