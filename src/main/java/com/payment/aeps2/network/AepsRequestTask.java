package com.payment.aeps2.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.payment.aeps2.util.AepsLogger;
import com.payment.blinkpe.app.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the params as a form (method 1 = POST, 0 = GET with the params as query string) in the
 * background and hands the reply body, or the error text, to the listener on the main thread.
 * The url goes through NetworkUtils.resolveUrl.
 */
public class AepsRequestTask extends AsyncTask<Void, Void, String> {

    /**
     * The screens implement different method names for the same two outcomes; every reply goes to
     * onApiResponse, handleResponse and onResponse, every failure to onMessage and onError.
     */
    public interface ResponseListener {
        default void onApiResponse(String response) {
        }

        default void handleResponse(String response) {
        }

        default void onResponse(String response) {
        }

        default void onMessage(String message) {
        }

        default void onError(String message) {
        }
    }

    private static final int TIMEOUT = 30000;

    private final Context context;
    private final ResponseListener listener;
    private final String url;
    private final int method;
    private final Map<String, String> params;
    private ProgressDialog progressDialog;
    private String error;

    public AepsRequestTask(Context context, ResponseListener listener, String url, int method, Map<String, String> params) {
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.method = method;
        this.params = params;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return send();
        } catch (IllegalStateException e) {
            error = e.getMessage();
            return null;
        } catch (Exception e) {
            error = "Network error: " + e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (error != null) {
            AepsLogger.log(url + " error: " + error);
            listener.onMessage(error);
            listener.onError(error);
        } else {
            listener.onApiResponse(response);
            listener.handleResponse(response);
            listener.onResponse(response);
        }
    }

    private String send() throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        String target = NetworkUtils.resolveUrl(url);
        if (method == 0 && form.length() > 0) {
            target += (target.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        try {
            if (method == 1) {
                byte[] data = form.toString().getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Error occurred! Http Status Code: " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
