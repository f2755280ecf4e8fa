/*
 * Runs a Paytm checkout for an amount passed in the launching intent, and reports the outcome
 * either on screen or back to the caller. onCreate asks the backend to initiate an order.
 * onResponse then takes the returned token, merchant id and order id and hands them to the Paytm
 * SDK through startPaytmTransaction. The SDK outcome arrives either in the transaction callback or
 * in onActivityResult, and both follow the same path: on success they record the payment mode and
 * transaction id, then either post the transaction to one of two backend endpoints or finish with
 * result code 100. paymentType, statusText and the order and transaction fields are written by
 * earlier steps and read by later ones, so the call order matters.
 */
package com.payment.blinkpe.views.payment_gateway.paytm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;
import com.razorpay.Checkout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own ApiCallback, so every backend reply, whether from initiation or from the later
 * update calls, reaches the same onResponse and is told apart only by paymentType.
 */
public class PaytmPaymentPageActivity extends Activity implements ApiCallback {

    private static final String TAG = "PaytmPaymentPageActivity";
    private TextView reasonView, reasonExplainView, statusView, amountView;
    /**
     * Stays "0" until startPaytmTransaction copies the intent's paymentType, so the first backend
     * reply always falls to the initiation branch of onResponse.
     */
    private String paymentType = "0";
    private TextView stepView, stepOneView;
    /**
     * statusText accumulates the lines shown in stepOneView, for example "Order Id : 42", then
     * "\nTransaction ID : T1" and "\nStatus : Payment Success".
     */
    private String reason, reasonExplain, orderId = "", statusText = "", merchantId;
    /**
     * Whole number parsed from the amount extra; it is sent both in the initiation request and in
     * the transaction update.
     */
    private int amount = 0;
    // Request code used when starting the Paytm transaction
    private Integer requestCode = 2;
    /**
     * Holds the SDK response as JSON text; it is sent as respmsg and returned to the caller as
     * extras.
     */
    private String responseJson = "";
    /**
     * Both stay empty until a successful response fills them, and buildTransactionParams sends
     * whatever they hold.
     */
    private String paymentMode = "", transactionId = "";

    /**
     * Shows exactly one of three animation views: 1 while the order is being set up, 2 after a
     * successful payment, 3 on any failure; any other value changes nothing.
     */
    private void showStep(int step) {
        switch (step) {
            case 1:
                findViewById(R.id.animationView).setVisibility(View.VISIBLE);
                findViewById(R.id.animationView1).setVisibility(View.GONE);
                findViewById(R.id.animationView2).setVisibility(View.GONE);
                break;
            case 2:
                findViewById(R.id.animationView).setVisibility(View.GONE);
                findViewById(R.id.animationView1).setVisibility(View.VISIBLE);
                findViewById(R.id.animationView2).setVisibility(View.GONE);
                break;
            case 3:
                findViewById(R.id.animationView).setVisibility(View.GONE);
                findViewById(R.id.animationView1).setVisibility(View.GONE);
                findViewById(R.id.animationView2).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Must run after setContentView because it looks views up, and the amount extra must be a
     * decimal integer string, otherwise parseInt throws before the screen is set up.
     */
    private void initViews() {

        Typeface balooFont = ResourcesCompat.getFont(this, R.font.baloo);
        Typeface lightFont = ResourcesCompat.getFont(this, R.font.poppins_light);
        Typeface semiBoldFont = ResourcesCompat.getFont(this, R.font.poppins_semibold);

        reasonView = findViewById(R.id.tvReason);
        reasonExplainView = findViewById(R.id.tvReasonExplain);
        statusView = findViewById(R.id.tvStatus);

        stepView = findViewById(R.id.steps);
        stepView.setTypeface(semiBoldFont);
        reasonView.setTypeface(balooFont);

        stepOneView = findViewById(R.id.steps1);
        stepOneView.setTypeface(lightFont);
        reasonExplainView.setTypeface(lightFont);
        statusView.setTypeface(semiBoldFont);
        amountView = findViewById(R.id.tvAmount);
        amountView.setTypeface(balooFont);
        amount = Integer.parseInt(getIntent().getStringExtra("amount"));
        // For example, an amount extra of "250" shows the rupee string resource followed by 250.
        amountView.setText(String.format("%s%s", getString(R.string.rupee), +amount));

        reason = getIntent().getStringExtra("reason");
        reasonView.setText(reason);
        reasonExplain = getIntent().getStringExtra("reasonExplain");
        reasonExplainView.setText(reasonExplain);
    }

    /**
     * Queues the request only when a network is available; otherwise it shows a toast and no
     * callback follows, so the screen stays on its current step.
     */
    private void sendRequest(String url, Map<String, String> params, boolean flag) {
        if (NetworkUtils.isNetworkAvailable(this))
            new ApiRequest(this, this, url, 1, params, flag).execute();
        else
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
    }

    /**
     * Initiation sends only the amount and a fixed INR currency; an amount of 250 gives
     * {amount=250, currency=INR}.
     */
    private Map<String, String> buildInitiateParams() {
        Map<String, String> params = new HashMap<>();
        params.put("amount", String.valueOf(amount));
        params.put("currency", "INR");
        return params;
    }

    /**
     * Reads fields that are filled in after a successful payment, so it belongs after paymentMode,
     * transactionId, orderId and responseJson are set; txndate is the current time in
     * AppState.DATE_FORMAT.
     */
    private Map<String, String> buildTransactionParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceUtils.getString(this, PreferenceUtils.USER_ID));
        params.put("apptoken", PreferenceUtils.getString(this, PreferenceUtils.APP_TOKEN));
        params.put("amount", String.valueOf(amount));
        params.put("paymentmode", paymentMode);
        params.put("txndate", AppState.DATE_FORMAT.format(new Date()));
        params.put("transactionid", transactionId);
        params.put("txnid", orderId);
        params.put("respmsg", responseJson);
        params.put("currency", "INR");
        // Concatenating with "" turns a missing serviceId extra into the text "null" rather than a
        // null value.
        params.put("serviceid", "" + getIntent().getStringExtra("serviceId"));
        params.put("paygateway", "paytm");
        return params;
    }

    /**
     * Builds a PaytmOrder from the initiation reply and starts the SDK flow with requestCode; the
     * result comes back through the callback below or through onActivityResult.
     */
    private void startPaytmTransaction(String orderId, String mid, String txnToken, String amount) {

        // paymentType is set only here, after the initiation reply, so only the backend replies
        // that come later are routed by the caller's type.
        paymentType = getIntent().getStringExtra("paymentType");

        // The callback URL carries the order id as its ORDER_ID query parameter.
        String callBackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId;

        PaytmOrder paytmOrder = new PaytmOrder(orderId, mid, txnToken, amount, callBackUrl);

        TransactionManager serviceWrapper = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {

            @Override
            public void onErrorLoadingWebPage(int errorCode, String errorMessage, String failingUrl) {
                AppLogger.log("URL : " + failingUrl);
                Toast.makeText(PaytmPaymentPageActivity.this, "Error loading web", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorProceed(String message) {
                AppLogger.log("URL : " + message);
            }

            @Override
            public void someUIErrorOccurred(String message) {
                AppLogger.log("URL : " + message);
                Toast.makeText(PaytmPaymentPageActivity.this, "Ui Errir : " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void clientAuthenticationFailed(String message) {
                AppLogger.log("URL : " + message);
                Toast.makeText(PaytmPaymentPageActivity.this, "Authentication Failed : " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTransactionCancel(String message, Bundle bundle) {
                AppLogger.log("URL : " + message);
                Toast.makeText(PaytmPaymentPageActivity.this, "Transaction cancelled", Toast.LENGTH_SHORT).show();

                showStep(3);
                logStatus("----------------------- Failed -------------------------");
                statusText += "\nStatus : Transaction cancelled";
                stepOneView.setText(statusText);
            }

            @Override
            public void networkNotAvailable() {
                Toast.makeText(PaytmPaymentPageActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBackPressedCancelTransaction() {
                Toast.makeText(PaytmPaymentPageActivity.this, "Back Pressed", Toast.LENGTH_SHORT).show();
                showStep(3);
                logStatus("----------------------- Failed -------------------------");
                statusText += "\nStatus : Back Pressed";
                stepOneView.setText(statusText);
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                // Any exception while reading the bundle, such as a missing STATUS leaving status
                // null, falls to the catch and is shown as a failed payment.
                try {
                    String status = bundle.getString("STATUS");
                    String paymentMode = bundle.getString("GATEWAYNAME");
                    String transactionId = bundle.getString("TXNID");

                    // Copies a fixed set of bundle keys into a map so they can be serialized as
                    // one JSON string for the backend and the caller.
                    Map<String, String> map = new HashMap<>();
                    map.put("CHECKSUMHASH", bundle.getString("CHECKSUMHASH"));
                    map.put("BANKNAME", bundle.getString("BANKNAME"));
                    map.put("ORDERID", bundle.getString("ORDERID"));
                    map.put("TXNAMOUNT", bundle.getString("TXNAMOUNT"));
                    map.put("TXNDATE", bundle.getString("TXNDATE"));
                    map.put("MID", bundle.getString("MID"));
                    map.put("PAYMENTMODE", bundle.getString("PAYMENTMODE"));
                    map.put("BANKTXNID", bundle.getString("BANKTXNID"));
                    map.put("RESPMSG", bundle.getString("RESPMSG"));
                    map.put("status", bundle.getString("status"));
                    map.put("GATEWAYNAME", bundle.getString("GATEWAYNAME"));
                    map.put("TXNID", bundle.getString("TXNID"));

                    responseJson = new JSONObject(map).toString();
                    AppLogger.log("Res -->>>: " + responseJson);

                    if (status.equalsIgnoreCase("TXN_SUCCESS")) {

                        // Qualified with the outer instance because the local paymentMode and
                        // transactionId shadow the fields that buildTransactionParams reads.
                        PaytmPaymentPageActivity.this.paymentMode = paymentMode;
                        PaytmPaymentPageActivity.this.transactionId = transactionId;

                        statusText += "\nTransaction ID : " + transactionId;
                        statusText += "\nStatus : Payment Success";
                        stepOneView.setText(statusText);

                        showStep(2);

                        // Type 1 posts to the wallet load endpoint and type 3 to the service
                        // charge update; both answer in onResponse. Any other type returns result
                        // 100 with the order id, transaction id and raw response, then closes.
                        if (paymentType.equals("1")) {
                            statusView.setText("Status : Please Wait..");
                            findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);
                            sendRequest("https://partners.payments.example/api/android/loadwallet", buildTransactionParams(), true);
                        } else if (paymentType.equals("3")) {
                            statusView.setText("Status : Please Wait..");
                            findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);
                            sendRequest("https://partners.payments.example/api/android/paytmservicechargeupdate", buildTransactionParams(), true);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("orderId", PaytmPaymentPageActivity.this.orderId);
                            intent.putExtra("paymentId", PaytmPaymentPageActivity.this.transactionId);
                            intent.putExtra("paymode", "online");
                            intent.putExtra("gateway", "paytm");
                            intent.putExtra("extras", responseJson);
                            setResult(100, intent);
                            finish();
                        }

                    } else {
                        showStep(3);
                        logStatus("----------------------- Failed -------------------------");
                        statusText += "\nStatus : Payment Failed";
                        stepOneView.setText(statusText);
                    }
                } catch (Exception e) {
                    showStep(3);
                    logStatus("----------------------- Failed -------------------------");
                    statusText += "\nStatus : Payment Failed";
                    stepOneView.setText(statusText);
                }
            }
        });
        // Sets the Paytm page URL the SDK opens for payment.
        serviceWrapper.setShowPaymentUrl("https://securegw.paytm.in/" + "theia/api/v1/showPaymentPage");
        // The same requestCode is matched in onActivityResult when the SDK returns through an
        // activity result.
        serviceWrapper.startTransaction(PaytmPaymentPageActivity.this, requestCode);
    }

    /**
     * Routes backend replies by paymentType. A non-success reply only shows the server message in
     * a toast, and a parse error shows the failure step.
     */
    @Override
    public void onResponse(String JSonResponse) {
        try {
            if (ResponseHelper.isSuccessResponse(JSonResponse)) {
                JSONObject object = new JSONObject(JSonResponse);
                // With type 1 the reply confirms the wallet load, and the screen stays open on the
                // success step.
                if (paymentType.equals("1")) {
                    showStep(2);
                    statusView.setText("Status : Amount has been added to your wallet successfully");
                } else if (paymentType.equals("2")) {
                } else if (paymentType.equals("3")) {
                    // With type 3 the server message is returned to the caller with result code
                    // 100, and the activity finishes.
                    statusView.setText("Status : " + ResponseHelper.getResponseMessage(JSonResponse));
                    Intent intent = new Intent();
                    intent.putExtra("message", ResponseHelper.getResponseMessage(JSonResponse));
                    setResult(100, intent);
                    finish();
                } else {

                    // The initiation reply must carry txntoken, mid and orderid; a missing key
                    // throws, and the catch shows the failure step.
                    String token = object.getString("txntoken");
                    String mid = object.getString("mid");
                    orderId = object.getString("orderid");

                    // Resets statusText, so every later status line builds on the new order id.
                    statusText = "Order Id : " + orderId;
                    stepOneView.setText(statusText);

                    startPaytmTransaction(orderId, mid, token, String.valueOf(amount));
                }
            } else {
                Toast.makeText(PaytmPaymentPageActivity.this, "" + ResponseHelper.getResponseMessage(JSonResponse), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            showStep(3);
            Toast.makeText(PaytmPaymentPageActivity.this, "Unexpected json response found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * A network or server error from ApiRequest is logged and shown as the failure step, without
     * changing statusText.
     */
    @Override
    public void onError(String msg) {
        AppLogger.log(msg);
        showStep(3);
    }

    /**
     * Handles the SDK returning through an activity result, with the reply JSON in the response
     * extra. A different request code or null data is treated as a failed payment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == this.requestCode && data != null) {
                showStep(2);

                responseJson = data.getStringExtra("response");
                JSONObject object = new JSONObject(responseJson);

                if (object.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {

                    // PAYMENTMODE and TXNID are copied only if present, otherwise the empty
                    // strings remain. The status line below uses getString for TXNID, so an absent
                    // key throws and lands in the catch as a failure.
                    if (object.has("PAYMENTMODE"))
                        paymentMode = object.getString("PAYMENTMODE");

                    if (object.has("TXNID"))
                        transactionId = object.getString("TXNID");

                    statusText += "\nTransaction ID : " + object.getString("TXNID");
                    statusText += "\nStatus : Payment Success";
                    stepOneView.setText(statusText);

                    showStep(2);
                    statusView.setText("Status : Please Wait..");
                    findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);

                    // Same routing as in onTransactionResponse: types 1 and 3 post the transaction
                    // to the backend, and any other type returns result 100 to the caller.
                    if (paymentType.equals("1")) {
                        findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);
                        sendRequest("https://partners.payments.example/api/android/loadwallet", buildTransactionParams(), true);
                    } else if (paymentType.equals("3")) {
                        findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);
                        sendRequest("https://partners.payments.example/api/android/paytmservicechargeupdate", buildTransactionParams(), true);

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("paymentId", transactionId);
                        intent.putExtra("paymode", "online");
                        intent.putExtra("gateway", "paytm");
                        intent.putExtra("extras", responseJson);
                        setResult(100, intent);
                        finish();
                    }

                } else {
                    showStep(3);
                    logStatus("----------------------- Failed -------------------------");
                    statusText += "\nStatus : Payment Failed";
                    stepOneView.setText(statusText);
                }
            } else {
                showStep(3);
                logStatus("----------------------- Failed -------------------------");
                statusText += "\nStatus : Payment Failed";
                stepOneView.setText(statusText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showStep(3);
            logStatus("----------------------- Failed -------------------------");
            statusText += "\nStatus : Payment Failed";
            stepOneView.setText(statusText);
        }
    }

    /**
     * The steps run in order: layout, views, step 1, then the initiation request. initViews must
     * come before the request because buildInitiateParams reads the amount it parses.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_page_activity);
        // Preloads Razorpay Checkout with the application context.
        Checkout.preload(getApplicationContext());
        initViews();
        showStep(1);
        sendRequest("https://partners.payments.example/api/android/paytminitiate", buildInitiateParams(), false);
    }

    /**
     * Returns true for non-null, non-empty text that is not the word null in any case; for example
     * "NULL" and "" both give false.
     */
    private boolean isValidString(String toCheckStr) {
        return (toCheckStr != null && toCheckStr.length() > 0 && !toCheckStr.equalsIgnoreCase("null"));
    }

    // Builds the log line but does not output it anywhere
    private void logStatus(String log) {
        String s = "LOG : " + log;
    }

}
