/*
 * Uploads up to four document images plus text form fields to the API base URL in one multipart
 * POST, off the UI thread. Creating an instance starts an AsyncTask at once: onPreExecute shows a
 * blocking progress dialog, doInBackground builds and sends the request, and onPostExecute
 * dismisses the dialog and hands the response text to the callback. Progress is worked out from
 * the shared totalBytes field, which is filled in just before sending.
 */
package com.payment.aeps2.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.payment.aeps2.util.AepsLogger;
import com.payment.blinkpe.app.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import config.ApiConfig;

public class DocumentUploader {
    private File aadhaarFile, panFile, passportFile, shopFile;
    private HashMap<String, String> fields;
    private Activity activity;
    private UploadCallback callback;

    ProgressDialog progressDialog;

    long totalBytes = 0;

    class UploadTask extends AsyncTask<Void, Integer, String> {
        private void reportProgress(long bytesWritten) {
            // Turns bytes sent into a whole percentage of the full body: 2,500 of 10,000 bytes
            // gives 0.25 times 100, so 25.
            int progress = (int) (((float) bytesWritten / totalBytes) * 100);
            publishProgress(progress);
        }

        private String upload() {
            HttpClient httpClient = new DefaultHttpClient();
            String URL = NetworkUtils.resolveUrl(ApiConfig.BASE_URL);

            HttpPost httpPost = new HttpPost(URL);
            httpPost.addHeader("User-Agent", "Android");

            AepsLogger.log("URL : " + URL);

            String content;
            try {
                ProgressMultipartEntity reqEntity = new ProgressMultipartEntity(l -> reportProgress(l));

                // Each file becomes a part only if it is non-null and exists on disk, so the
                // request may carry any subset of the four; the part names are the form fields the
                // server reads.
                if (aadhaarFile != null && aadhaarFile.exists()) {
                    FileBody fileBody = new FileBody(aadhaarFile);
                    reqEntity.addPart("aadharPics", fileBody);
                }

                if (panFile != null && panFile.exists()) {
                    FileBody fileBody = new FileBody(panFile);
                    reqEntity.addPart("pancardPics", fileBody);
                }

                if (passportFile != null && passportFile.exists()) {
                    FileBody fileBody = new FileBody(passportFile);
                    reqEntity.addPart("passports", fileBody);
                }

                if (shopFile != null && shopFile.exists()) {
                    FileBody fileBody = new FileBody(shopFile);
                    reqEntity.addPart("shoppics", fileBody);
                }

                StringBody stringBody;
                // Each map entry becomes a text part named by its key.
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    stringBody = new StringBody(e.getValue());
                    reqEntity.addPart(e.getKey(), stringBody);
                }

                // Must be set before execute, since the body is written during execute and every
                // write calls reportProgress, which divides by this total.
                totalBytes = reqEntity.getContentLength();

                httpPost.setEntity(reqEntity);
                HttpResponse response = httpClient.execute(httpPost);

                HttpEntity responseEntity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                    content = EntityUtils.toString(responseEntity);
                } else {
                    if (responseEntity != null) {
                        // Reads away any error body so the connection is released before shutdown.
                        responseEntity.consumeContent();
                    }
                    content = "Error occurred! Http Status Code: "
                            + statusCode;
                }
            } catch (IOException e) {
                // On a network failure the exception text takes the place of the response, so the
                // callback receives it through onResult just like a success body or the status
                // message.
                content = e.toString();
            } finally {
                // Runs whether the request succeeded, got a non-OK status or threw, closing the
                // client's connections.
                httpClient.getConnectionManager().shutdown();
            }
            return content;
        }

        @Override
        protected String doInBackground(Void... args) {
            return upload();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so back press or an outside touch cannot dismiss it while the upload
            // runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                AepsLogger.log("response: " + result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                callback.onResult(result);

            } catch (Exception ignored) {
            }
        }
    }

    public DocumentUploader(File aadhaarFile,
                            File panFile,
                            File passportFile,
                            File shopFile, HashMap<String, String> fields, Activity activity, UploadCallback callback) {
        this.aadhaarFile = aadhaarFile;
        this.panFile = panFile;
        this.passportFile = passportFile;
        this.shopFile = shopFile;
        this.fields = fields;
        this.activity = activity;
        this.callback = callback;

        // The upload starts from the constructor, so an instance must be built on the UI thread,
        // as AsyncTask requires, and every field must be assigned before this call.
        new UploadTask().execute();
    }
}
