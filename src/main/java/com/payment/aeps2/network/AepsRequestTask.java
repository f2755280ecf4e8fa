package com.payment.aeps2.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.payment.blinkpe.app.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the params as a form (method 1 = POST, 0 = GET with the params as query string) on a
 * background thread and calls the listener back on the main thread. The url goes through
 * NetworkUtils.resolveUrl.
 */
public class AepsRequestTask {

    private static final int TIMEOUT = 30000;

    /**
     * Callers implement one pair of these: onResponse/onError, handleResponse/onError or
     * onApiResponse/onMessage. The task calls onResponse and onError.
     */
    public interface ResponseListener {
        default void onResponse(String response) {
            handleResponse(response);
        }

        default void handleResponse(String response) {
            onApiResponse(response);
        }

        default void onApiResponse(String response) {
        }

        default void onError(String error) {
            onMessage(error);
        }

        default void onMessage(String message) {
        }
    }

    private final Context context;
    private final ResponseListener listener;
    private final String url;
    private final int method;
    private final Map<String, String> params;

    public AepsRequestTask(Context context, ResponseListener listener, String url, int method, Map<String, String> params) {
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.method = method;
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            String error = null;
            try {
                body = send();
            } catch (Exception e) {
                error = "Network error: " + e.getMessage();
            }
            final String response = body;
            final String failure = error;
            handler.post(() -> {
                if (failure != null) {
                    listener.onError(failure);
                } else {
                    listener.onResponse(response);
                }
            });
        }).start();
    }

    private String send() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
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
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream input = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = input.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // error bodies still carry the server's message for the caller to show
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
