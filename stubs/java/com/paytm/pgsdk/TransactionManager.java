// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk), which no registry serves.
// startTransaction() plays the payment page: by default the user leaves it unpaid (onTransactionCancel).
// Only a test's own call to setTestPayment(true) makes it pay: it then asks the gateway (the backend replacement,
// through NetworkUtils.resolveUrl) to process the order and hands the gateway's answer to onTransactionResponse.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.payment.blinkpe.network.ApiRequest;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Iterator;

public class TransactionManager {

    private static volatile boolean testPayment = false;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage";

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Test hook (not in the real SDK): true = the next payment pages are paid; false (default) = left unpaid. */
    public static void setTestPayment(boolean pay) {
        testPayment = pay;
    }

    public void setShowPaymentUrl(String url) {
        showPaymentUrl = url;
    }

    public void startTransaction(Activity activity, int requestCode) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (!testPayment) {
            main.post(() -> callback.onTransactionCancel("Transaction cancelled by user", null));
            return;
        }
        new Thread(() -> {
            try {
                JSONObject answer = processTransaction();
                Bundle bundle = new Bundle();
                for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    bundle.putString(key, answer.optString(key));
                }
                main.post(() -> callback.onTransactionResponse(bundle));
            } catch (Exception e) {
                main.post(() -> callback.onErrorLoadingWebPage(-1, String.valueOf(e.getMessage()), showPaymentUrl));
            }
        }).start();
    }

    /** The payment: the gateway's processTransaction call for the order. */
    private JSONObject processTransaction() throws Exception {
        String host = showPaymentUrl.substring(0, showPaymentUrl.indexOf("/theia/"));
        String form = "mid=" + enc(order.getMid()) + "&orderId=" + enc(order.getOrderId())
                + "&txnToken=" + enc(order.getTxnToken()) + "&paymentMode=UPI";
        HttpURLConnection c = ApiRequest.open(host + "/theia/api/v1/processTransaction", 1, form);
        try {
            ApiRequest.write(c, 1, form);
            int code = c.getResponseCode();
            if (code >= 400) throw new IllegalStateException("Gateway error " + code);
            return new JSONObject(ApiRequest.read(c.getInputStream()));
        } finally {
            c.disconnect();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
