/*
 * Runs one HTTP form request per instance. execute adds the session params, may show a dialog,
 * sends the request on a new thread and posts the outcome through a main-looper Handler to
 * deliver. deliver dismisses the dialog and calls either onResponse or onError. A status of 400 or
 * more becomes an error carrying the server's message when its JSON body has one.
 */
package com.payment.blinkpe.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.PreferenceUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the params as a form (method 1 = POST, 0 = GET with the params as query string) on a
 * background thread and calls back on the main thread. The logged-in user's user_id and apptoken
 * are added when the caller did not set them. The url goes through NetworkUtils.resolveUrl.
 */
public class ApiRequest {

    /**
     * In milliseconds, used for both the connect timeout and the read timeout, so a stalled call
     * can wait about 30 s in each phase before onError.
     */
    private static final int TIMEOUT = 30000;

    private final ApiCallback callback;
    private final Context context;
    private final String url;
    private final int method;
    private final Map<String, String> params;
    private final boolean showLoader;
    private final boolean cancelable;
    private ProgressDialog progressDialog;

    public ApiRequest(ApiCallback callback, Context context, String url, int method, Map<String, String> params) {
        this(callback, context, url, method, params, true, false);
    }

    public ApiRequest(ApiCallback callback, Context context, String url, int method, Map<String, String> params, boolean showLoader) {
        this(callback, context, url, method, params, showLoader, false);
    }

    public ApiRequest(ApiCallback callback, Context context, String url, int method, Map<String, String> params, boolean showLoader, boolean cancelable) {
        this.callback = callback;
        this.context = context;
        this.url = url;
        this.method = method;
        // The map is copied so addSession can add keys without changing the caller's map; null
        // becomes an empty map.
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
        this.showLoader = showLoader;
        this.cancelable = cancelable;
    }

    public void execute() {
        addSession();
        // The dialog needs an Activity that is not finishing; any other Context runs the request
        // without a loader.
        if (showLoader && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }
        // The Handler is bound to the main looper, so deliver runs on the main thread even when
        // execute is called from a background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            String error = null;
            try {
                body = send();
            } catch (HttpError e) {
                error = e.getMessage();
            } catch (Exception e) {
                error = "Network error: " + e.getMessage();
            }
            final String response = body;
            final String failure = error;
            handler.post(() -> deliver(response, failure));
        }).start();
    }

    private void addSession() {
        // Without a context there are no stored preferences to read, so the params are sent
        // unchanged.
        if (context == null) {
            return;
        }
        String userId = PreferenceUtils.getPreference(context, PreferenceUtils.KEY_USER_ID);
        String token = PreferenceUtils.getPreference(context, PreferenceUtils.KEY_APP_TOKEN);
        // A value the caller already set, even an empty one, takes priority over the stored
        // session value.
        if (!params.containsKey("user_id") && !userId.isEmpty()) {
            params.put("user_id", userId);
        }
        if (!params.containsKey("apptoken") && !token.isEmpty()) {
            params.put("apptoken", token);
        }
    }

    private void deliver(String response, String error) {
        // Dismissing is guarded because the Activity may have gone away while the request ran; any
        // exception is only printed.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error != null) {
            AppLogger.log(url + " error: " + error);
            callback.onError(error);
        } else {
            AppLogger.log(url + " response: " + response);
            callback.onResponse(response);
        }
    }

    private String send() throws Exception {
        // The same form string becomes the query string for GET and the body for POST.
        String form = encode(params);
        HttpURLConnection connection = open(url, method, form);
        connection.setRequestProperty("Accept", "application/json");
        try {
            write(connection, method, form);
            int code = connection.getResponseCode();
            // HttpURLConnection exposes the body of a failed status only through getErrorStream,
            // which can be null, so an empty string is used instead.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            if (code >= 400) {
                throw new HttpError(errorMessage(code, body));
            }
            return body;
        } finally {
            connection.disconnect();
        }
    }

    /** A connection to url (through NetworkUtils.resolveUrl), with the form as query string for method 0. */
    public static HttpURLConnection open(String url, int method, String form) throws IOException {
        String target = NetworkUtils.resolveUrl(url);
        if (method == 0 && !form.isEmpty()) {
            // Uses & when the url already has a query, e.g. "a?x=1" plus "y=2" gives "a?x=1&y=2".
            target += (target.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    /** Sends the form as the body of a POST for method 1; method 0 is a GET. */
    public static void write(HttpURLConnection connection, int method, String form) throws IOException {
        if (method == 1) {
            byte[] data = form.getBytes(StandardCharsets.UTF_8);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The fixed length is the UTF-8 byte count, not the character count, so multibyte text
            // is sized correctly.
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
        } else {
            connection.setRequestMethod("GET");
        }
    }

    /** The server's "message" (or "msg") when the error body has one. */
    private static String errorMessage(int code, String body) {
        // A body that is not a JSON object, or that has neither key, falls back to "Server error"
        // plus the code, e.g. "Server error 500".
        try {
            JSONObject object = new JSONObject(body);
            if (object.has("message")) {
                return object.getString("message");
            }
            if (object.has("msg")) {
                return object.getString("msg");
            }
        } catch (Exception ignored) {
        }
        return "Server error " + code;
    }

    public static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A separator goes before every pair except the first, and a null value is sent as an
            // empty one, e.g. "a=1&b=". The pair order follows the map's iteration order.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    public static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected first and decoded once, so a UTF-8 character split across
            // two buffer reads stays intact.
            return out.toString("UTF-8");
        }
    }

    /**
     * Marks an HTTP status error so execute can tell it apart from other failures.
     */
    private static class HttpError extends Exception {
        HttpError(String message) {
            super(message);
        }
    }
}
