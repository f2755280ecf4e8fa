/*
 * Runs one form request per instance on an AsyncTask. onPreExecute may show a blocking progress
 * dialog, doInBackground calls send, and onPostExecute closes the dialog and picks the callbacks.
 * send encodes the params, opens and writes the connection through ApiRequest, and treats any
 * status other than 200 as a failure. Failures are kept in the error field instead of being
 * thrown, and onPostExecute uses that field alone to choose the failure path.
 */
package com.payment.aeps2.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.payment.aeps2.util.AepsLogger;
import com.payment.blinkpe.network.ApiRequest;

import java.net.HttpURLConnection;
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
        // A dialog needs a live window, so it is skipped for a non-Activity context or a finishing
        // Activity, where showing it could throw.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            // The dialog cannot be cancelled, so the user cannot close it while the request runs;
            // onPostExecute is the only place that dismisses it.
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
        // progressDialog stays null when onPreExecute did not show one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null response by itself is not a failure; only a set error takes this path, and both
        // failure callbacks get the same text.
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
        // Null params give an empty form instead of a failure.
        String form = params == null ? "" : ApiRequest.encode(params);
        HttpURLConnection connection = ApiRequest.open(url, method, form);
        try {
            ApiRequest.write(connection, method, form);
            int code = connection.getResponseCode();
            // Example: a 500 reply throws "Error occurred! Http Status Code: 500", which reaches
            // the listener unchanged. Only 200 succeeds, so 201 or 204 also fail.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Error occurred! Http Status Code: " + code);
            }
            return ApiRequest.read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }
}
