package host;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;

import com.payment.blinkpe.app.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
        StringBuilder form = new StringBuilder();
        for (String k : new String[]{"pa", "tr", "am", "cu"}) {
            if (form.length() > 0) form.append('&');
            form.append(k).append('=').append(URLEncoder.encode(String.valueOf(link.getQueryParameter(k)), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(NetworkUtils.resolveUrl("https://securegw.paytm.in/upi/pay"))
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }
}
