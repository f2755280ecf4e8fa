package host;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;

import com.payment.blinkpe.network.ApiRequest;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the phone's UPI apps (host-only): answers a upi://pay deeplink (the chooser of request 120) the way
 * a UPI app does, with the extras "response" (txnId=..&responseCode=..&Status=..&txnRef=..) and "Status".
 * By default the user backs out: the answer is cancelled with Status FAILURE. Only a test's own call to
 * setTestPayment(true) makes it pay: it then pays the deeplink at the payee's gateway (the backend replacement,
 * through NetworkUtils.resolveUrl) and answers with the gateway's result. Other ACTION_VIEW links get no answer.
 */
public final class UpiAppResponder implements AppDriver.Responder {

    private static volatile boolean testPayment = false;

    /** Test hook: true = the next UPI payments are made; false (default) = cancelled. */
    public static void setTestPayment(boolean pay) {
        testPayment = pay;
    }

    @Override
    public Instrumentation.ActivityResult answer(Intent intent) {
        Uri link = intent.getData();
        if (link == null || !"upi".equals(link.getScheme())) return null;
        String ref = String.valueOf(link.getQueryParameter("tr"));
        if (!testPayment) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, new Intent()
                    .putExtra("response", "txnId=&responseCode=ZD&Status=FAILURE&txnRef=" + ref)
                    .putExtra("Status", "FAILURE"));
        }
        try {
            JSONObject paid = pay(link);
            String response = "txnId=" + paid.optString("txnId") + "&responseCode=" + paid.optString("responseCode")
                    + "&Status=" + paid.optString("Status") + "&txnRef=" + ref;
            return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent()
                    .putExtra("response", response).putExtra("Status", paid.optString("Status")));
        } catch (Exception e) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, new Intent()
                    .putExtra("response", "txnId=&responseCode=U30&Status=FAILURE&txnRef=" + ref)
                    .putExtra("Status", "FAILURE"));
        }
    }

    private static JSONObject pay(Uri link) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        for (String k : new String[]{"pa", "tr", "am", "cu"}) params.put(k, String.valueOf(link.getQueryParameter(k)));
        String form = ApiRequest.encode(params);
        HttpURLConnection c = ApiRequest.open("https://securegw.paytm.in/upi/pay", 1, form);
        try {
            ApiRequest.write(c, 1, form);
            return new JSONObject(ApiRequest.read(c.getInputStream()));
        } finally {
            c.disconnect();
        }
    }
}
