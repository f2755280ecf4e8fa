/*
 * Builds one transaction request from the launching intent's extras, the merchant id cached under
 * MERCHANT_DATA and SdkState.accountInfo, posts it as JSON from a background task, and finishes
 * with the outcome. No reply, one that does not parse, a thrown exception or a reply whose status
 * is false hands a message back through AppUtils.finishWithResult. A successful reply is kept in
 * SdkState and returned as RESULT_OK with the transaction id, RRN and amounts.
 * SdkState.errorMessage is shared state: the task clears it before posting and afterwards fills it
 * only where it is still blank, except when a reply fails to parse.
 */
package com.eldevex.microatmsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.eldevex.microatmsdk.data.ApiEndpoints;
import com.eldevex.microatmsdk.data.AuthRequestData;
import com.eldevex.microatmsdk.data.ResponseData;
import com.eldevex.microatmsdk.datacache.AppDataCache;
import com.eldevex.microatmsdk.utils.AppConstants;
import com.eldevex.microatmsdk.utils.AppUtils;
import com.eldevex.microatmsdk.utils.HttpHelper;
import com.eldevex.microatmsdk.utils.SdkState;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Last step of a micro ATM transaction. Started by VendorVerifyActivity with
 * FLAG_ACTIVITY_FORWARD_RESULT: posts the card data it read (SdkState.accountInfo, PIN_KSN,
 * MAG_KSN) with the transaction details to the backend and returns the server's result to the
 * app that started the SDK.
 */
public class PostDataActivity extends Activity {

    private Context context;
    private Gson gson = new Gson();

    private String superMerchantId;
    private String merchantUserId;
    private String imei;
    private int transactionType;
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutRes.microatm_keyinjection_screen);
        context = this;

        ((TextView) findViewById(AppResourceIds.IdRes.tv_status)).setText("Processing...");
        ((TextView) findViewById(AppResourceIds.IdRes.tv_version)).setText("Version : " + AppUtils.getAppVersionCode(context));

        Intent intent = getIntent();
        superMerchantId = intent.getStringExtra(AppConstants.SUPER_MERCHANTID);
        merchantUserId = intent.getStringExtra(AppConstants.MERCHANT_USERID);
        imei = intent.getStringExtra(AppConstants.IMEI);
        // A missing TYPE defaults to 2, which transactionCode sends to its default branch,
        // SHORT_CODE_CW.
        transactionType = intent.getIntExtra(AppConstants.TYPE, 2);
        amount = intent.getStringExtra(AppConstants.AMOUNT);

        // Stays 0 when nothing is cached under MERCHANT_DATA; only the id is taken from the stored
        // JSON.
        int merchantDataId = 0;
        String merchantData = new AppDataCache(context).prefs.getString(AppConstants.MERCHANT_DATA);
        if (AppUtils.isNotBlank(merchantData)) {
            merchantDataId = gson.fromJson(merchantData, AuthRequestData.class).getMerchantDataId();
        }

        // LinkedHashMap keeps insertion order, so Gson writes the JSON fields in the order they
        // are put here.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("transactionCode", transactionCode(transactionType));
        request.put("merchantDataId", merchantDataId);
        request.put("superMerchantId", superMerchantId);
        request.put("merchantUserId", merchantUserId);
        request.put("merchantPassword", intent.getStringExtra(AppConstants.MERCHANT_PASSWORD));
        request.put("mobileNumber", intent.getStringExtra(AppConstants.MOBILE_NUMBER));
        request.put("amount", amount);
        request.put("remarks", intent.getStringExtra(AppConstants.REMARKS));
        request.put("txnId", intent.getStringExtra(AppConstants.TXN_ID));
        // Missing location extras go out as 0.0.
        request.put("latitude", intent.getDoubleExtra(AppConstants.LATITUDE, 0));
        request.put("longitude", intent.getDoubleExtra(AppConstants.LONGITUDE, 0));
        request.put("serialNumber", intent.getStringExtra(AppConstants.MPOS_SERIAL_NUMBER));
        request.put("pinKsn", intent.getStringExtra(AppConstants.PIN_KSN));
        request.put("magKsn", intent.getStringExtra(AppConstants.MAG_KSN));
        request.put("cardData", SdkState.accountInfo);

        // Serialized on the main thread; the task receives the JSON string as params[0].
        new PostDataTask().execute(gson.toJson(request));
    }

    /**
     * The transaction code of a TYPE, as VendorVerifyActivity sends it to the limits API.
     */
    private static String transactionCode(int type) {
        // Type 4 gives SHORT_CODE_BI and 11 gives SHORT_CODE_PR; any type not listed, 2 included,
        // falls to SHORT_CODE_CW.
        switch (type) {
            case 3:
                return AppConstants.SHORT_CODE_CD;
            case 4:
                return AppConstants.SHORT_CODE_BI;
            case 7:
                return AppConstants.SHORT_CODE_MS;
            case 8:
                return AppConstants.SHORT_CODE_PC;
            case 9:
                return AppConstants.SHORT_CODE_CA;
            case 10:
                return AppConstants.SHORT_CODE_RP;
            case 11:
                return AppConstants.SHORT_CODE_PR;
            default:
                return AppConstants.SHORT_CODE_CW;
        }
    }

    public class PostDataTask extends AsyncTask<String, Object, ResponseData> {

        @Override
        protected void onPreExecute() {
            // Cleared so a message left by an earlier transaction is not reported for this one.
            SdkState.errorMessage = "";
        }

        @Override
        protected ResponseData doInBackground(String... params) {
            try {
                // A null stream means no reply body came back.
                InputStream httpResponse = HttpHelper.postRequest(ApiEndpoints.getTransactionUrl(), params[0], context,
                        imei, superMerchantId, merchantUserId);
                if (httpResponse != null) {
                    ResponseData response = (ResponseData) AppUtils.parseResponse(httpResponse, ResponseData.class, context);
                    // A reply that doesn't parse replaces any earlier message with response_null.
                    if (response == null) {
                        SdkState.errorMessage = PostDataActivity.this.getString(AppResourceIds.StringIds.response_null);
                    }
                    return response;
                }
                // With no stream, a message set during the request is kept; only a blank one
                // becomes response_null.
                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = PostDataActivity.this.getString(AppResourceIds.StringIds.response_null);
                }
            } catch (Exception e) {
                // The exception text is used only when no message has been recorded yet.
                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(ResponseData response) {
            // A reply with status false reports the server's own message; only a missing reply
            // falls back to SdkState.errorMessage.
            if (response == null || !response.isStatus()) {
                AppUtils.finishWithResult(PostDataActivity.this,
                        response != null ? response.getMessage() : SdkState.errorMessage);
                return;
            }
            // The whole reply stays in SdkState.responseData, besides the fields copied into the
            // result intent.
            SdkState.responseData = response;
            Intent data = new Intent();
            data.putExtra(AppConstants.TRANS_STATUS, true);
            data.putExtra(AppConstants.MESSAGE, response.getMessage());
            data.putExtra(AppConstants.TRANS_TYPE, transactionType);
            data.putExtra(AppConstants.TRANS_ID, response.getTransactionId());
            data.putExtra(AppConstants.RRN, response.getRrn());
            data.putExtra(AppConstants.TRANS_AMOUNT, response.getTransAmount());
            data.putExtra(AppConstants.BALANCE_AMOUNT, response.getBalanceAmount());
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
