// Stand-in for the Razorpay Checkout SDK (com.razorpay:checkout; its classes are not served usable).
// open() plays the checkout form for the activity (a PaymentResultWithDataListener): by default the user closes it
// unpaid (onPaymentError PAYMENT_CANCELED). Only a test's own call to setTestPayment(true) makes it pay: it then
// asks the gateway (the backend replacement, through NetworkUtils.resolveUrl) to capture the order and hands the
// gateway's payment id, order id and signature to onPaymentSuccess.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.payment.blinkpe.network.ApiRequest;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    private static volatile boolean testPayment = false;

    private String keyId;
    private int image;

    /** Test hook (not in the real SDK): true = the next checkouts are paid; false (default) = closed unpaid. */
    public static void setTestPayment(boolean pay) {
        testPayment = pay;
    }

    public static void preload(Context context) {
    }

    public void setImage(int drawable) {
        image = drawable;
    }

    public void setKeyID(String key) {
        keyId = key;
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final Handler main = new Handler(Looper.getMainLooper());
        if (!testPayment) {
            main.post(() -> listener.onPaymentError(PAYMENT_CANCELED,
                    "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}",
                    new PaymentData(new JSONObject())));
            return;
        }
        final String form = "key_id=" + enc(keyId) + "&order_id=" + enc(options.optString("order_id"))
                + "&amount=" + enc(options.optString("amount")) + "&currency=" + enc(options.optString("currency"))
                + "&method=upi";
        new Thread(() -> {
            try {
                JSONObject payment = pay(form);
                PaymentData data = new PaymentData(payment);
                main.post(() -> listener.onPaymentSuccess(data.getPaymentId(), data));
            } catch (Exception e) {
                main.post(() -> listener.onPaymentError(NETWORK_ERROR, String.valueOf(e.getMessage()),
                        new PaymentData(new JSONObject())));
            }
        }).start();
    }

    /** The payment: the gateway's checkout call for the order. */
    private static JSONObject pay(String form) throws Exception {
        HttpURLConnection c = ApiRequest.open("https://api.razorpay.com/v1/payments/create/checkout", 1, form);
        try {
            ApiRequest.write(c, 1, form);
            int code = c.getResponseCode();
            JSONObject answer = new JSONObject(ApiRequest.read(code < 400 ? c.getInputStream() : c.getErrorStream()));
            if (code >= 400) throw new IllegalStateException(answer.optString("message", "Gateway error " + code));
            return answer;
        } finally {
            c.disconnect();
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
