/*
 * Runs a UPI payment for an amount passed in the starting Intent and shows progress through three
 * animation views. On creation it posts an initiate request, whose reply supplies an orderid and a
 * txntoken. fetchDeepLink exchanges these for a deep link, which launchUpiChooser opens through a
 * system chooser. The UPI app's result comes back in onActivityResult; when it reports SUCCESS and
 * paymentType is "1", a loadwallet request reports the payment, and its reply shows the final
 * success state. The fields orderId, txnId, response, paymentType and displayText carry state
 * between these steps, so the steps must run in this order.
 */
package com.payment.blinkpe.views.payment_gateway.paytm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.razorpay.Checkout;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * onResponse handles both the initiate reply and the loadwallet reply, told apart by paymentType;
 * the deep-link reply goes to its own callback instead.
 */
public class PaytmIntentActivity extends Activity implements ApiCallback {

    private static final String TAG = "PaytmIntentActivity";
    /**
     * Starts as "0" so the initiate reply takes the orderid branch. It is replaced by the
     * "paymentType" extra only when the chooser is launched, so later replies follow the caller's
     * value.
     */
    private String paymentType = "0";
    /**
     * Builds up the text shown in steps1Text: first the order id, then the UPI response lines or a
     * failure line.
     */
    private String displayText = "";

    private TextView amountText;
    private TextView statusText;
    private TextView steps1Text;
    private TextView stepsText;
    private TextView reasonText;
    private TextView reasonExplainText;
    private int amount = 0;
    private Integer stepCount = 2;
    private String response = "";
    private String status = "";
    private String txnId = "";
    private String orderId = "";
    private String lastText;
    private String reason;
    private String reasonExplain;

    /**
     * Shows exactly one of the three animation views. Step 1 is shown at start, step 2 on success
     * or while the wallet load runs, and step 3 on any error; any other value changes nothing.
     */
    private void showAnimationStep(final int stepCount) {
        switch (stepCount) {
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

    private void logDebug(String message) {
        new StringBuilder().append("LOG : ").append(message);
    }
    
    private boolean isValidValue(String str) {
        return str != null && str.length() > 0 && !str.equalsIgnoreCase("null");
    }

    /**
     * Posts the order id and token and reads the deeplink key from the reply. Its own callback
     * keeps this reply away from the activity's onResponse, and unlike postRequest it does not
     * check connectivity first. A reply without a deeplink key throws in getString and shows step
     * 3.
     */
    private void fetchDeepLink(String orderId, String txnToken) {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        params.put("txntoken", txnToken);

        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String deeplink = jsonObject.getString("deeplink");
                    launchUpiChooser(deeplink);
                } catch (Exception e) {
                    e.printStackTrace();
                    showAnimationStep(3);
                    Toast.makeText(PaytmIntentActivity.this, "Unexpected json response found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                AppLogger.log(error);
                showAnimationStep(3);
            }
        }, this, "https://partners.paygate.example/api/android/paytmprocessupi", 1, params, false).execute();
    }

    /**
     * Must run before any request, since buildInitiateParams reads the amount parsed here.
     */
    private void initViews() {
        Typeface balooTypeface = ResourcesCompat.getFont(this, R.font.baloo);
        Typeface poppinTypeface = ResourcesCompat.getFont(this, R.font.poppins_light);
        Typeface poppinSemiTypeface = ResourcesCompat.getFont(this, R.font.poppins_semibold);

        reasonText = findViewById(R.id.tvReason);
        reasonExplainText = findViewById(R.id.tvReasonExplain);
        statusText = findViewById(R.id.tvStatus);
        stepsText = findViewById(R.id.steps);
        stepsText.setTypeface(poppinSemiTypeface);
        reasonText.setTypeface(balooTypeface);
        steps1Text = findViewById(R.id.steps1);
        steps1Text.setTypeface(poppinTypeface);
        reasonExplainText.setTypeface(poppinTypeface);
        statusText.setTypeface(poppinSemiTypeface);
        amountText = findViewById(R.id.tvAmount);
        amountText.setTypeface(balooTypeface);
        // The extra must be a decimal integer string, because Integer.parseInt throws for null or
        // any other text; for example, "500" shows the rupee string followed by 500.
        amount = Integer.parseInt(getIntent().getStringExtra("amount"));
        amountText.setText(String.format("%s%s", getString(R.string.rupee), amount));
        reason = getIntent().getStringExtra("reason");
        reasonText.setText(reason);
        reasonExplain = getIntent().getStringExtra("reasonExplain");
        reasonExplainText.setText(reasonExplain);
    }

    private void postRequest(String url, Map<String, String> params, boolean showLoader) {

        if (NetworkUtils.isConnected(this)) {
            new ApiRequest(this, this, url, 1, params, showLoader).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sent to the initiate endpoint, with amount being the whole number parsed from the extra, for
     * example "500".
     */
    private Map<String, String> buildInitiateParams() {

        Map<String, String> params = new HashMap<>();
        params.put("amount", String.valueOf(amount));
        params.put("currency", "INR");

        return params;
    }

    /**
     * Called only after a successful UPI result, when txnId and response have been filled in. The
     * transactionid parameter carries the UPI txnId, txnid carries the orderId from the initiate
     * reply, and respmsg carries the raw UPI response string.
     */
    private Map<String, String> buildTransactionParams() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceUtils.getString(this, PreferenceUtils.KEY_USER_ID));
        params.put("apptoken", PreferenceUtils.getString(this, PreferenceUtils.KEY_APP_TOKEN));
        params.put("amount", String.valueOf(amount));
        params.put("paymentmode", "UPI_APP");
        // txndate is the current device time formatted by AppState.txnDateFormat, not a time
        // returned by the UPI app.
        params.put("txndate", AppState.txnDateFormat.format(new Date()));
        params.put("transactionid", txnId);
        params.put("txnid", orderId);
        params.put("respmsg", response);
        params.put("currency", "INR");
        params.put("paygateway", "paytm");

        return params;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_page_activity);

        // Preloads the Razorpay Checkout library using the application context.
        Checkout.preload(this.getApplicationContext());

        initViews();

        showAnimationStep(1);
        // No loader is requested; the step 1 animation set just above is the only progress shown.
        postRequest("https://partners.paygate.example/api/android/paytminitiate", buildInitiateParams(), false);
    }

    private void launchUpiChooser(String deepLink) {
        Intent intent;
        paymentType = getIntent().getStringExtra("paymentType");
        // buildUpon().build() yields an equivalent Uri; ACTION_VIEW with it lets each app that
        // handles the link's scheme appear in the chooser. Request code 120 is not checked in
        // onActivityResult.
        Uri uri = Uri.parse(deepLink).buildUpon().build();
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 120);
    }

    @Override
    public void onResponse(String response) {

        try {
            if (ResponseHelper.isSuccessResponse(response)) {

                JSONObject jsonObject = new JSONObject(response);
                // With paymentType "1" the reply is treated as the wallet load result and step 2
                // is shown. Any value other than "1" or "2", the initial "0" included, reads
                // txntoken and orderid and continues to the deep link; "2" leaves the screen as it
                // is.
                if (paymentType.equals("1")) {
                    showAnimationStep(2);
                    statusText.setText("Status : Amount has been added to your wallet successfully");

                } else if(!paymentType.equals("2")) {
                    String txnToken = jsonObject.getString("txntoken");
                    orderId = jsonObject.getString("orderid");
                    displayText = "Order Id : " + orderId;
                    steps1Text.setText(displayText);

                    fetchDeepLink(orderId, txnToken);
                }
            } else {
                // A reply not judged successful shows its message as a toast and leaves the
                // animation unchanged.
                String message = ResponseHelper.getResponseMessage(response);
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A missing txntoken or orderid key, or unparsable JSON, ends here with step 3.
            showAnimationStep(3);
            Toast.makeText(this, "Unexpected json response found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

        AppLogger.log(error);
        // Any request failure routed here is logged and then shows step 3.
        showAnimationStep(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {

            // A cancelled chooser can deliver a null Intent; the resulting exception is caught
            // below and shown as "Something went wrong".
            response = data.getStringExtra("response");
            String status = data.getStringExtra("Status");

            // The comparison ignores letter case; a null or empty status, or any other value,
            // counts as failure.
            if (CommonUtils.isNotEmpty(status) && status.equalsIgnoreCase("SUCCESS")) {
                // Takes the first &-separated pair and removes its "txnId=" prefix. For example,
                // "txnId=T1&Status=SUCCESS" gives txnId "T1" and appends "TXNID=T1" and
                // "STATUS=SUCCESS" as separate lines.
                txnId = response.split("&")[0].replace("txnId=", "");
                displayText = displayText + "\n" + response.toUpperCase(Locale.ROOT).replace("&", "\n");
                steps1Text.setText(displayText);

                showAnimationStep(2);
                statusText.setText("Status : Please Wait..");
                findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);

                // Only paymentType "1" reports the payment to loadwallet, with a loader; for other
                // types the screen stays at step 2 with "Please Wait..".
                if (paymentType.equals("1")) {
                    findViewById(R.id.sectionTwo).setVisibility(View.VISIBLE);
                    
                    postRequest("https://partners.paygate.example/api/android/loadwallet", buildTransactionParams(), true);
                }

            } else {
                displayText = displayText + "\nStatus : Payment Failed";
                steps1Text.setText(displayText);
                showAnimationStep(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            displayText = displayText + "\nStatus : Something went wrong";
            steps1Text.setText(displayText);
            showAnimationStep(3);
        }
    }
}
