/*
 * Runs a Razorpay checkout for a rupee amount passed in the launching intent, then either credits
 * the user's wallet or returns the payment details to the caller. onCreate binds the views and
 * posts an order-initiation request, and its reply, through onResponse, supplies the key and order
 * id that openCheckout hands to the Checkout SDK. The SDK then calls onPaymentSuccess or
 * onPaymentError. The shared paymentType field is read from the intent only inside openCheckout,
 * and it decides whether a success posts a wallet-load request, whose reply comes back through
 * onResponse again, or ends the activity with a result. Three animation views show progress,
 * success or failure, one at a time.
 */
package com.payment.blinkpe.views.payment_gateway.rajorpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RazorPaymentPageActivity extends Activity implements PaymentResultWithDataListener, ApiCallback {

    private static final String TAG = "RazorPaymentPageActivity";
    private TextView amountView;
    private TextView reasonExplainView;
    private TextView statusView;
    private String reason;
    private String reasonExplain;
    private TextView stepsView1;
    private TextView stepsView;
    private TextView reasonView;
    // "1" = wallet load, "2" = payment handed back to the caller
    private String paymentType = "0";
    private String orderText = "";
    /**
     * Whole rupees parsed from the intent in bindViews; the gateway requests send this value
     * multiplied by 100.
     */
    private int amount = 0;

    /**
     * Shows exactly one of the three animation views: 1 while the order is being set up, 2 after
     * success, 3 after any failure. Any other number changes nothing.
     */
    private void setAnimationStep(int stepNo) {
        switch (stepNo) {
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
     * Besides styling the views, this loads amount, reason and reasonExplain from the intent
     * extras, which later steps reuse.
     */
    private void bindViews(){
        Typeface balooFont = ResourcesCompat.getFont(this, R.font.baloo);
        Typeface lightFont = ResourcesCompat.getFont(this, R.font.poppins_light);
        Typeface semiBoldFont = ResourcesCompat.getFont(this, R.font.poppins_semibold);

        reasonView = findViewById(R.id.tvReason);
        reasonExplainView = findViewById(R.id.tvReasonExplain);
        statusView = findViewById(R.id.tvStatus);

        stepsView = findViewById(R.id.steps);
        stepsView.setTypeface(semiBoldFont);

        reasonView.setTypeface(balooFont);

        stepsView1 = findViewById(R.id.steps1);
        stepsView1.setTypeface(lightFont);

        reasonExplainView.setTypeface(lightFont);
        statusView.setTypeface(semiBoldFont);

        amountView = findViewById(R.id.tvAmount);
        amountView.setTypeface(balooFont);

        // The amount extra must be a whole-number string: null or text like "99.50" makes parseInt
        // throw, and onCreate fails.
        amount = Integer.parseInt(getIntent().getStringExtra("amount"));
        amountView.setText(String.format("%s%s", getString(R.string.rupee), amount));
        reason = getIntent().getStringExtra("reason");
        reasonView.setText(reason);
        reasonExplain = getIntent().getStringExtra("reasonExplain");
        reasonExplainView.setText(reasonExplain);
    }

    private void postRequest(String baseUrl, Map<String, String> params, boolean is_headers) {
        // Without a connection only a toast appears and no callback fires, so the screen stays on
        // its current animation step.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // 1 = POST
            new ApiRequest(this, this, baseUrl, 1, params, is_headers).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildOrderParams(){
        Map<String, String> params =  new HashMap<>();
        // The gateway expects the smallest currency unit, so 250 rupees becomes "25000" paise; int
        // arithmetic keeps this exact up to 21,474,836 rupees.
        params.put("amount", String.valueOf(amount * 100));
        params.put("currency", "INR");
        return params;
    }

    /**
     * Records the completed payment for the wallet-load call: the payment id goes as
     * transactionid, the order id as txnid, and the same signature under two keys. The amount here
     * is in rupees, not paise.
     */
    private Map<String, String> buildWalletParams(String orderId,String paymentId,String signature){
        Map<String, String> params = new HashMap<>();
        params.put("user_id",PreferenceUtils.getString(this, PreferenceUtils.USER_ID));
        params.put("apptoken",PreferenceUtils.getString(this,PreferenceUtils.APP_TOKEN));
        params.put("amount",String.valueOf(amount));
        params.put("paymentmode","ONLINE");
        params.put("txndate", AppState.DATE_FORMAT.format(new Date()));
        params.put("transactionid",paymentId);
        params.put("txnid",orderId);
        params.put("signature",signature);
        params.put("razarpay_signature",signature);
        params.put("respmsg","Payment Successfull");
        params.put("currency","INR");
        return params;
    }

    @Override
    public void onResponse(String msg) {
        try {
            if (ResponseHelper.isSuccessResponse(msg)) {
                JSONObject jsonObject = new JSONObject(msg);
                // paymentType is still its initial "0" when the initiation reply arrives, because
                // openCheckout has not run yet, so that reply falls to the else-if branch; only
                // the later wallet-load reply sees "1".
                if(paymentType.equals("1")){
                    setAnimationStep(2);
                    statusView.setText("Status : Amount has been added to your wallet successfully");
                }else if(!paymentType.equals("2")){
                    // The initiation reply must carry data.livekey, data.teestingkey and
                    // data.order; a missing one throws and lands in the catch below, which shows
                    // the failure animation.
                    JSONObject jData = jsonObject.getJSONObject("data");
                    String key = jData.getString("livekey");
                    jData.getString("teestingkey");
                    String orderId = jData.getString("order");
                    // orderText starts with the order line here; the payment callbacks later
                    // append transaction and status lines to it.
                    orderText = "Order Id : "+orderId;
                    stepsView1.setText(orderText);
                    openCheckout(key, orderId);
                }

            } else {
               // A non-success reply only shows its message and leaves the animation step as it
               // was.
               Toast.makeText(this, "" + ResponseHelper.getResponseMessage(msg), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            setAnimationStep(3);
            Toast.makeText(this, "Unexpected json response found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        AppLogger.log(msg);
        // Transport errors are logged and shown as the failure step, with no toast.
        setAnimationStep(3);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData payment) {
        setAnimationStep(2);
        logMessage("----------------------- Success -------------------------");
        try {
            logMessage(razorpayPaymentId);
            logMessage("getOrderId : " + payment.getOrderId());
            logMessage("getPaymentId : " + payment.getPaymentId());
            logMessage("getSignature : " + payment.getSignature());
            logMessage("getData : " + payment.getData().toString());

            orderText = orderText + "\nTransaction ID : "+payment.getPaymentId();
            orderText = orderText + "\nStatus : Payment Success";
            stepsView1.setText(orderText);

            setAnimationStep(2);
            statusView.setText("Status : Please Wait..");
            // A success is treated as failed unless order id, payment id and signature are all
            // non-empty and none is the text "null"; a payment with a null order id, for example,
            // shows the failure state.
            if (isValidValue(payment.getOrderId()) && isValidValue(payment.getPaymentId()) && isValidValue(payment.getSignature())) {
                if(paymentType.equals("1")){
                    // For wallet loads the activity stays open and posts the payment to the
                    // server; onResponse then shows the final success status.
                    findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);
                    postRequest("https://api.example/api/android/loadwallet",buildWalletParams(payment.getOrderId(),payment.getPaymentId(),payment.getSignature()),true);
                }else {
                    // Other payment types return the ids and signature to the calling activity
                    // with result code 100 and close this screen.
                    Intent in = new Intent();
                    in.putExtra("ispaymentenable", "2");
                    in.putExtra("orderId", payment.getOrderId());
                    in.putExtra("paymentId", payment.getPaymentId());
                    in.putExtra("paymode", "online");
                    in.putExtra("gateway", "razorpay");
                    in.putExtra("extras", payment.getSignature());
                    setResult(100, in);
                    finish();
                }
            } else {
                setAnimationStep(3);
                statusView.setText("Status : Payment Failed");
                Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData payment) {
        // Failure only updates the status lines; the activity stays open and no server call is
        // made.
        setAnimationStep(3);
        logMessage("----------------------- Failed -------------------------");
        try {
            orderText = orderText + "\nStatus : Payment Failed";
            stepsView1.setText(orderText);
        } catch (Exception e) {

        }
    }

    public void openCheckout(String paymentKey, String order_id) {
        // paymentType is first set from the intent here, so every later branch on it relies on
        // this call having run. If the extra is absent it stays null, and the equalsIgnoreCase
        // below throws into the catch, which shows the error toast.
        paymentType = getIntent().getStringExtra("paymentType");
        if (paymentKey == null || paymentKey.length() == 0) {
            Toast.makeText(this, "Invalid Payment Key", Toast.LENGTH_SHORT).show();
            return;
        }
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        checkout.setKeyID(paymentKey);

        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", reason);
            options.put("order_id", order_id);
            options.put("currency", "INR");
            options.put("amount", String.valueOf(amount * 100));

            // Type 1 prefills contact details from the stored user profile and type 2 from intent
            // extras supplied by the caller; other types open checkout without prefill.
            if(paymentType.equalsIgnoreCase("1")){
                JSONObject prefill = new JSONObject();
                prefill.put("email", PreferenceUtils.getString(this,PreferenceUtils.EMAIL));
                prefill.put("contact", PreferenceUtils.getString(this,PreferenceUtils.MOBILE));
                options.put("prefill", prefill);
            }else if(paymentType.equalsIgnoreCase("2")){
                JSONObject prefill = new JSONObject();
                prefill.put("email",getIntent().getStringExtra("email"));
                prefill.put("contact", getIntent().getStringExtra("contact"));
                options.put("prefill", prefill);
            }
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_page_activity);
        // Preloading warms up the Checkout SDK before openCheckout needs it.
        Checkout.preload(getApplicationContext());
        bindViews();
        setAnimationStep(1);

        // Sent without headers, unlike the wallet-load call; its reply drives openCheckout through
        // onResponse.
        postRequest("https://api.example/api/android/rajorpayinitiate",buildOrderParams(),false);

    }

    private boolean isValidValue(String val){
        // Besides null and empty, the literal string "null" in any letter case counts as missing.
        if(val != null && val.length() > 0 && !val.equalsIgnoreCase("null")){
            return true;
        }else{
            return false;
        }
    }

    private void logMessage(String message) {
        // Logging is disabled: the line is built but not written anywhere.
        String line = "LOG : " + message;
    }
}
