/*
 * Sends one HTTP request per call to a backend and hands back the response body, adding a common
 * set of headers to each: device identifiers, the stored session cookie, the token kept for the
 * terminal, a timestamp and SDK version details. The three POST helpers encrypt the body with a
 * fresh AES key, send that key RSA-encrypted in the eskey header, and send a SHA-256 hex digest of
 * the plaintext in the hash header. Every method calls installTls12SocketFactory before opening
 * its connection, which changes the process-wide default HTTPS socket factory. Failures are
 * reported through the shared static SdkState.errorMessage, so its value is whatever the last
 * failing call wrote.
 */
package com.eldevex.microatmsdk.utils;

import android.content.Context;

import com.eldevex.microatmsdk.data.SessionInfo;
import com.eldevex.microatmsdk.datacache.AppDataCache;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import static com.eldevex.microatmsdk.AppResourceIds.Strings.app_name;
import static com.eldevex.microatmsdk.AppResourceIds.Strings.bad_req;
import static com.eldevex.microatmsdk.AppResourceIds.Strings.device_connectivity;
import static com.eldevex.microatmsdk.AppResourceIds.Strings.internal_error;
import static com.eldevex.microatmsdk.AppResourceIds.Strings.network_error;
import static com.eldevex.microatmsdk.AppResourceIds.Strings.server_issue;
import static com.eldevex.microatmsdk.AppResourceIds.Strings.timeout;

/**
 * Static helpers that send one request per call to the SDK backend. Each call returns the response
 * body on HTTP 200. On any other status it returns null, and the user-facing reason is left in
 * SdkState.errorMessage. A thrown failure becomes an SdkException carrying the same text.
 */
public class HttpHelper {
    /**
     * Sent as Content-Type only by the POST helpers; sendGet sets no content type.
     */
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static Gson gson = new Gson();

    /**
     * Sends a GET, since no request method is set. Callers must treat a null return as failure and
     * read SdkState.errorMessage for the reason.
     */
    public static InputStream sendGet(String uri, Context context, String imei,String mid,String terminalId) throws SdkException {
        // Stays null unless the status is 200. The null is both the failure result and the cue to
        // disconnect near the end of the try block.
        InputStream inputStream = null;
        AppUtils.logDebug(uri);
        try {
            URL url = new URL(uri);
            // Must run before openConnection, because HttpsURLConnection takes the default factory
            // when the connection object is created. The setting is static, so it also applies to
            // every later HTTPS connection in the process.
            installTls12SocketFactory();
            // No request method is set, so the request goes out as GET. No timeouts are set
            // either, so the platform defaults apply.
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // A new cache wrapper is made per call. The session cookie and token are read through
            // it, and on a 200 the new token and cookie are written back through it.
            AppDataCache appDataCache = new AppDataCache(context);
            if (AppUtils.isNotBlank(imei)) {
                urlConnection.setRequestProperty("deviceIMEI", imei);
            }
            // SESSION_ID holds the bare cookie value saved from an earlier 200 response. It is
            // sent as a custom header named JSESSIONID, not in a Cookie header.
            String cookie = appDataCache.sessionStore.getString("SESSION_ID");
            if (AppUtils.isNotBlank(cookie)) {
                urlConnection.setRequestProperty("JSESSIONID", cookie);
            }

            SessionInfo sessionInfo = new SessionInfo();
            // The token is looked up by terminalId. Any exception from this lookup, including a
            // null result, is caught by the generic handler below and rethrown as SdkException.
            String token = appDataCache.tokenStore.findToken(terminalId).getToken();
            if (AppUtils.isNotBlank(token)) {
                urlConnection.setRequestProperty("token", token);
            }
            // Uses device local time, day first, 24-hour clock, with seconds. The POST helpers
            // build the same string.
            String time = AppUtils.formatDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            urlConnection.setRequestProperty("trnTimestamp", time);
            AppUtils.logDebug("Time : " + time);

            // Sent under the header name sdKVersionCode, as spelled, and only when the code is
            // non-blank.
            String sdkVersion = AppUtils.getAppVersionCode(context);
            if (AppUtils.isNotBlank(sdkVersion)) {
                urlConnection.setRequestProperty("sdKVersionCode", sdkVersion);
                AppUtils.logDebug("Version : " + sdkVersion);
            }

            //set sdk type and version
            urlConnection.setRequestProperty("sdkType", "Android-SDK");
            String sdkVersionNumber = AppUtils.getAppVersionName(context);
            if (AppUtils.isNotBlank(sdkVersionNumber)) {
                urlConnection.setRequestProperty("sdkVersion", sdkVersionNumber);
            }
            urlConnection.setRequestProperty("appName", context.getString(app_name));
            urlConnection.setRequestProperty("superMerchantId", mid);
            // getResponseCode connects and sends the request. Every header must be set before this
            // call, because setting one on a connected HttpURLConnection throws
            // IllegalStateException.
            int statusCode = urlConnection.getResponseCode();
            AppUtils.logDebug("Status Code : " + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // A rotated token from the server is saved only in sessionStore under TOKEN.
                // Unlike sendPostWithTokenRenewal, this method leaves the tokenStore entry for the
                // terminal unchanged.
                String newToken = urlConnection.getHeaderField("token");
                if (AppUtils.isNotBlank(newToken)) {
                    appDataCache.sessionStore.putString("TOKEN", newToken);
                }
                String cookies = urlConnection.getHeaderField("Set-Cookie");
                if (AppUtils.isNotBlank(cookies)) {
                    cookies = cookies.split(";")[0].replace("JSESSIONID=", "");
                    appDataCache.sessionStore.putString("SESSION_ID", cookies);
                }
                // The stream is returned open, and the connection is not disconnected. The caller
                // must read and close it.
                inputStream = urlConnection.getInputStream();
            } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                // Error statuses do not throw. The caller gets null, and this message is left in
                // SdkState.errorMessage.
                SdkState.errorMessage = context.getString(bad_req);
            } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                // HTTP 500 gets its own message. Every other non-200 status falls to the branch
                // below.
                SdkState.errorMessage = context.getString(internal_error);
            } else {
                // Any other status, for example 401, 404 or 503, gets the generic server_issue
                // text.
                SdkState.errorMessage = context.getString(server_issue);
            }
            // Disconnect only on failure, since a successful result still needs the connection
            // open to stream its body.
            if (inputStream == null) {
                urlConnection.disconnect();
            }
        } catch (UnknownHostException e) {
            // An unresolvable host name gets the device_connectivity text. It is both stored in
            // SdkState.errorMessage and thrown.
            SdkState.errorMessage = context.getString(device_connectivity);
            throw new SdkException(SdkState.errorMessage, "");

        } catch (Exception e) {
            // Covers a malformed URL, I/O errors and unchecked exceptions. The exception's own
            // message is used when non-blank; otherwise the network_error text is used.
            String exception = e.getMessage();
            if (!AppUtils.isNotBlank(exception)) {
                exception = context.getString(network_error);
            }
            SdkState.errorMessage = exception;
            throw new SdkException(SdkState.errorMessage, "");
        }

        // Either an open body stream after a 200, or null with the reason already in
        // SdkState.errorMessage.
        return inputStream;

    }

    /**
     * Encrypted POST. Returns the body on 200, otherwise null with the reason in
     * SdkState.errorMessage. Unlike the other two POST helpers, it never stores a returned token
     * or cookie.
     */
    public static InputStream sendPost(final String uri, final String data, final Context context, String imei,String mid,String terminalId) throws SdkException {
        InputStream inputStream = null;
        AppUtils.logDebug(uri);
        AppUtils.logDebug(data);
        try {
            URL url = new URL(uri);
            installTls12SocketFactory();
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // The method must be set before getOutputStream, or setDoOutput on its own would still
            // send a body.
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", JSON_CONTENT_TYPE);
            AppDataCache appDataCache = new AppDataCache(context);
            byte[] trDataBuffer;
            if (AppUtils.isNotBlank(data)) {
                // A new AES key is made for each request, so no two bodies share a key. The key
                // leaves the device only in RSA-encrypted form, in the eskey header.
                byte[] aesKey = CryptoUtils.generateAesKey();
                // data.getBytes() uses the platform default charset, which is UTF-8 on Android.
                // The Base64 text returned here becomes the request body as UTF-8 bytes.
                String cipheredHex = CryptoUtils.aesEncryptToBase64(aesKey, data.getBytes());
                trDataBuffer = cipheredHex.getBytes("UTF-8");
                Sha256Hasher sh = new Sha256Hasher();
                // The digest is taken over the plaintext, not the ciphertext, so the receiver can
                // only check it after decrypting.
                byte[] hashTars = sh.sha256(data.getBytes());
                // Bouncy Castle Hex gives lower-case hex: 64 characters for the 32-byte SHA-256
                // digest.
                String hashTarsHex = new String(org.bouncycastle.util.encoders.Hex.encode(hashTars));
                urlConnection.setRequestProperty("hash", hashTarsHex);
                String enAesKeyHex = CryptoUtils.rsaEncrypt(aesKey, context);
                urlConnection.setRequestProperty("eskey", enAesKeyHex);
            } else {
                // A blank or null payload sends an empty body with no hash or eskey header, but
                // still as a POST declared as JSON.
                trDataBuffer = "".getBytes("UTF-8");
            }

            String time = AppUtils.formatDate(new Date(), "dd/MM/yyyy HH:mm:ss");

            urlConnection.setRequestProperty("trnTimestamp", time);
            // The header is named deviceMac, and its value is whatever AppUtils.getDeviceId
            // returns for this context.
            urlConnection.setRequestProperty("deviceMac", AppUtils.getDeviceId(context));
            AppUtils.logDebug("imei: " + imei);

            if (AppUtils.isNotBlank(imei)) {
                urlConnection.setRequestProperty("deviceIMEI", imei);
            }
            String cookie = appDataCache.sessionStore.getString("SESSION_ID");
            if (AppUtils.isNotBlank(cookie)) {
                urlConnection.setRequestProperty("JSESSIONID", cookie);
            }

            SessionInfo sessionInfo = new SessionInfo();
            String token = appDataCache.tokenStore.findToken(terminalId).getToken();
            if (AppUtils.isNotBlank(token)) {
                urlConnection.setRequestProperty("token", token);
            }
            String sdkVersion = AppUtils.getAppVersionCode(context);
            if (AppUtils.isNotBlank(sdkVersion)) {
                urlConnection.setRequestProperty("sdKVersionCode", sdkVersion);
            }

            //set sdk type and version
            urlConnection.setRequestProperty("sdkType", "Android-SDK");
            String sdkVersionNumber = AppUtils.getAppVersionName(context);
            if (AppUtils.isNotBlank(sdkVersionNumber)) {
                urlConnection.setRequestProperty("sdkVersion", sdkVersionNumber);
            }
            urlConnection.setRequestProperty("appName", context.getString(app_name));
            urlConnection.setRequestProperty("superMerchantId", mid);
            AppUtils.logDebug("superMerchantId "+mid);
            urlConnection.setDoInput(true);
            // setDoOutput(true) is required before getOutputStream. Without it, HttpURLConnection
            // refuses to give an output stream.
            urlConnection.setDoOutput(true);
            // getOutputStream opens the connection, so all headers above must already be set.
            OutputStream os = urlConnection.getOutputStream();
            os.write(trDataBuffer);
            // The stream is closed before reading the status so the full body has been written and
            // the request can complete.
            os.close();
            int statusCode = urlConnection.getResponseCode();
            AppUtils.logDebug("Status Code " + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // No token or Set-Cookie header is read from this response, so the stored session
                // stays as it was.
                inputStream = urlConnection.getInputStream();
            } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                SdkState.errorMessage = context.getString(bad_req);
            } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                SdkState.errorMessage = context.getString(internal_error);
            } else {
                SdkState.errorMessage = context.getString(server_issue);
            }
            if (inputStream == null) {
                urlConnection.disconnect();
            }
        } catch (UnknownHostException e) {
            // An unresolvable host is logged and then reported with the texts below.
            AppUtils.logException(e);
            // SdkState.errorMessage gets network_error, while the thrown exception carries
            // device_connectivity. Callers see two different texts for the same failure.
            SdkState.errorMessage = context.getString(network_error);
            throw new SdkException(context.getString(device_connectivity), "");
        } catch (Exception e) {
            // Logged first, then reported the same way as in sendGet: the exception's message when
            // non-blank, otherwise network_error.
            AppUtils.logException(e);
            String exception = e.getMessage();
            if (!AppUtils.isNotBlank(exception)) {
                exception = context.getString(network_error);
            }
            SdkState.errorMessage = exception;
            throw new SdkException(SdkState.errorMessage, "");
        }
        return inputStream;
    }

    /**
     * The encrypted POST of sendPost, under the name the SDK screens call.
     */
    public static InputStream postRequest(final String uri, final String data, final Context context, String imei, String mid, String terminalId) throws SdkException {
        // Passes every argument through unchanged, so headers, encryption, error texts and the
        // null-on-failure result are all those of sendPost.
        return sendPost(uri, data, context, imei, mid, terminalId);
    }

    /**
     * Sends the same encrypted POST as sendPost. On a 200 it also takes a rotated token from the
     * response, stores it with an expiry in tokenStore for terminalId and in sessionStore, and
     * saves the session cookie. A later findToken(terminalId) in any helper then sends the new
     * token. Returns the open body stream on 200, otherwise null with the reason in
     * SdkState.errorMessage.
     */
    public static InputStream sendPostWithTokenRenewal(final String uri, final String data,
                                                       final Context context, String imei, String mid, String terminalId) throws SdkException {
        InputStream inputStream = null;
        AppUtils.logDebug(uri);
        AppUtils.logDebug(data);
        try {
            URL url = new URL(uri);
            installTls12SocketFactory();
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", JSON_CONTENT_TYPE);
            AppDataCache appDataCache = new AppDataCache(context);
            byte[] trDataBuffer;
            if (AppUtils.isNotBlank(data)) {
                byte[] aesKey = CryptoUtils.generateAesKey();
                String cipheredHex = CryptoUtils.aesEncryptToBase64(aesKey, data.getBytes());
                trDataBuffer = cipheredHex.getBytes("UTF-8");
                Sha256Hasher sh = new Sha256Hasher();
                byte[] hashTars = sh.sha256(data.getBytes());
                String hashTarsHex = new String(org.bouncycastle.util.encoders.Hex.encode(hashTars));
                urlConnection.setRequestProperty("hash", hashTarsHex);
                String enAesKeyHex = CryptoUtils.rsaEncrypt(aesKey, context);
                urlConnection.setRequestProperty("eskey", enAesKeyHex);
            } else {
                // A blank payload sends an empty body without hash or eskey headers. Token renewal
                // still happens if the server returns a token.
                trDataBuffer = "".getBytes("UTF-8");
            }

            String time = AppUtils.formatDate(new Date(), "dd/MM/yyyy HH:mm:ss");

            urlConnection.setRequestProperty("trnTimestamp", time);
            urlConnection.setRequestProperty("deviceMac", AppUtils.getDeviceId(context));
            AppUtils.logDebug("imei: " + imei);

            if (AppUtils.isNotBlank(imei)) {
                urlConnection.setRequestProperty("deviceIMEI", imei);
            }
            String cookie = appDataCache.sessionStore.getString("SESSION_ID");
            if (AppUtils.isNotBlank(cookie)) {
                urlConnection.setRequestProperty("JSESSIONID", cookie);
            }

            SessionInfo sessionInfo = new SessionInfo();
            String token = appDataCache.tokenStore.findToken(terminalId).getToken();
            if (AppUtils.isNotBlank(token)) {
                urlConnection.setRequestProperty("token", token);
            }
            String sdkVersion = AppUtils.getAppVersionCode(context);
            if (AppUtils.isNotBlank(sdkVersion)) {
                urlConnection.setRequestProperty("sdKVersionCode", sdkVersion);
            }

            //set sdk type and version
            urlConnection.setRequestProperty("sdkType", "Android-SDK");
            String sdkVersionNumber = AppUtils.getAppVersionName(context);
            if (AppUtils.isNotBlank(sdkVersionNumber)) {
                urlConnection.setRequestProperty("sdkVersion", sdkVersionNumber);
            }
            urlConnection.setRequestProperty("appName", context.getString(app_name));
            urlConnection.setRequestProperty("superMerchantId", mid);
            AppUtils.logDebug("superMerchantId "+mid);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            OutputStream os = urlConnection.getOutputStream();
            os.write(trDataBuffer);
            os.close();
            // Headers and body must all be written before this call, which completes the request.
            int statusCode = urlConnection.getResponseCode();
            AppUtils.logDebug("Status Code " + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                String newToken = urlConnection.getHeaderField("token");
                if (AppUtils.isNotBlank(newToken)) {
                    appDataCache.sessionStore.putString("TOKEN", newToken);
                    // 55 * 60 * 1000 = 3,300,000 ms, which fits in an int before widening to long.
                    // If now is 1,000,000 ms, the expiry stored is 4,300,000, that is, 55 minutes
                    // later.
                    long expirationTimestamp = System.currentTimeMillis() + (55 * 60 * 1000); // Calculate expiration time
                    AppUtils.logDebug("expirationTimestamp at http request "+expirationTimestamp);
                    // The expiry is stored as the decimal text of epoch milliseconds. sessionStore
                    // gets the token without an expiry.
                    appDataCache.tokenStore.updateToken(terminalId, newToken, String.valueOf(expirationTimestamp));
                    AppUtils.logDebug("Token Expiration Time: " + expirationTimestamp);
                }
                String cookies = urlConnection.getHeaderField("Set-Cookie");
                if (AppUtils.isNotBlank(cookies)) {
                    // Same first-cookie parsing as in sendGet, so "JSESSIONID=xyz; Path=/" is
                    // stored as "xyz".
                    cookies = cookies.split(";")[0].replace("JSESSIONID=", "");
                    appDataCache.sessionStore.putString("SESSION_ID", cookies);
                }
                // Returned open; the caller reads and closes it. The connection is disconnected
                // only on the failure paths.
                inputStream = urlConnection.getInputStream();
            } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                SdkState.errorMessage = context.getString(bad_req);
            } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                SdkState.errorMessage = context.getString(internal_error);
            } else {
                SdkState.errorMessage = context.getString(server_issue);
            }
            if (inputStream == null) {
                urlConnection.disconnect();
            }
        } catch (UnknownHostException e) {
            AppUtils.logException(e);
            // Stores the network_error text but throws with device_connectivity, matching
            // sendPost.
            SdkState.errorMessage = context.getString(network_error);
            throw new SdkException(context.getString(device_connectivity), "");
        } catch (Exception e) {
            AppUtils.logException(e);
            String exception = e.getMessage();
            if (!AppUtils.isNotBlank(exception)) {
                exception = context.getString(network_error);
            }
            SdkState.errorMessage = exception;
            throw new SdkException(SdkState.errorMessage, "");
        }
        return inputStream;
    }

    /**
     * POST that decodes a 200 body into responseClass. Returns null for any other status, with the
     * reason in SdkState.errorMessage. Unlike the other POST helpers, data has no blank check. A
     * null data fails inside the try and surfaces as SdkException.
     */
    public static Object sendPostAndParse(final String href, final String data, final Context context,
                                          final Class responseClass
            , String imei, String mid, String terminalId) throws SdkException {
        // The blank check used by the other POST helpers is not done here. A null data fails at
        // data.getBytes() inside this try and is rethrown as SdkException.
        try {
            AppUtils.logVerbose("restAPIPath at request headers : " + href);
            AppUtils.logDebug(href);
            AppUtils.logVerbose("data at request headers : " + data);
            AppUtils.logDebug(data);
            URL url = new URL(href);
            installTls12SocketFactory();
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Only this helper sets timeouts: 5 seconds to connect and 100 seconds between reads.
            // Either timeout raises SocketTimeoutException, which the first catch maps to the
            // timeout text.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(100000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", JSON_CONTENT_TYPE);
            // Encryption is unconditional here, so an empty string still produces a ciphertext
            // body plus hash and eskey headers.
            byte[] aesKey = CryptoUtils.generateAesKey();
            String cipheredHex = CryptoUtils.aesEncryptToBase64(aesKey, data.getBytes());
            byte[] trDataBuffer = cipheredHex.getBytes("UTF-8");
            String enAesKeyHex = CryptoUtils.rsaEncrypt(aesKey, context);
            urlConnection.setRequestProperty("eskey", enAesKeyHex);
            Sha256Hasher sh = new Sha256Hasher();
            byte[] hashTars = sh.sha256(data.getBytes());
            String hashTarsHex = new String(org.bouncycastle.util.encoders.Hex.encode(hashTars));
            urlConnection.setRequestProperty("hash", hashTarsHex);
            String time = AppUtils.formatDate(new Date(), "dd/MM/yyyy HH:mm:ss");

            urlConnection.setRequestProperty("trnTimestamp", time);
            urlConnection.setRequestProperty("deviceMac", AppUtils.getDeviceId(context));
            // The cache is created after the crypto headers, which is fine as long as all headers
            // come before getOutputStream.
            AppDataCache appDataCache = new AppDataCache(context);
            if (AppUtils.isNotBlank(imei)) {
                urlConnection.setRequestProperty("deviceIMEI", imei);
            }
            String cookie = appDataCache.sessionStore.getString("SESSION_ID");
            if (AppUtils.isNotBlank(cookie)) {
                urlConnection.setRequestProperty("JSESSIONID", cookie);
            }

            SessionInfo sessionInfo = new SessionInfo();
            String token = appDataCache.tokenStore.findToken(terminalId).getToken();
            if (AppUtils.isNotBlank(token)) {
                urlConnection.setRequestProperty("token", token);
            }
            String sdkVersion = AppUtils.getAppVersionCode(context);
            if (AppUtils.isNotBlank(sdkVersion)) {
                urlConnection.setRequestProperty("sdKVersionCode", sdkVersion);
            }
            //set sdk type and version
            urlConnection.setRequestProperty("sdkType", "Android-SDK");
            String sdkVersionNumber = AppUtils.getAppVersionName(context);
            if (AppUtils.isNotBlank(sdkVersionNumber)) {
                urlConnection.setRequestProperty("sdkVersion", sdkVersionNumber);
            }
            urlConnection.setRequestProperty("appName", context.getString(app_name));
            urlConnection.setRequestProperty("superMerchantId", mid);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            byte[] outputBytes = trDataBuffer;
            // Concatenating a byte array logs its type and identity hash, not its contents.
            AppUtils.logDebug("Output bytes : " + outputBytes);
            AppUtils.logDebug("" + urlConnection.getConnectTimeout());
            // Opens the connection and sends the headers, so no header can be added after this
            // point.
            OutputStream os = urlConnection.getOutputStream();
            os.write(outputBytes);
            os.close();
            AppUtils.logDebug("After execute");
            int status = urlConnection.getResponseCode();
            AppUtils.logDebug("Status Code " + status);
            if (status == HttpURLConnection.HTTP_OK) {
                AppUtils.logDebug("200 status code");
                // parseJson reads the body straight into responseClass. The caller receives an
                // Object and must cast it. The connection is not disconnected on this path.
                return AppUtils.parseJson(urlConnection.getInputStream(), responseClass, context);
            } else if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                SdkState.errorMessage = context.getString(bad_req);
            } else if (status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                SdkState.errorMessage = context.getString(internal_error);
            } else if (status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                SdkState.errorMessage = context.getString(timeout);
            } else {
                SdkState.errorMessage = context.getString(server_issue);
            }
            // Reached only for non-200 statuses, after the error text has been set. Control then
            // falls to the final return null.
            urlConnection.disconnect();
        } catch (SocketTimeoutException e) {
            AppUtils.logError(e.toString());
            SdkState.errorMessage = context.getString(timeout);
            throw new SdkException(SdkState.errorMessage, "");
        } catch (UnknownHostException e) {
            AppUtils.logError(e.toString());
            // In this helper, SdkState.errorMessage carries the same text as the thrown exception.
            SdkState.errorMessage = context.getString(device_connectivity);
            throw new SdkException(SdkState.errorMessage, "");
        } catch (Exception e) {
            // Covers JSON parse failures as well as I/O errors, since parseJson runs inside this
            // try.
            AppUtils.logError(e.toString());
            String exception = e.getMessage();
            if (!AppUtils.isNotBlank(exception)) {
                exception = context.getString(network_error);
            }
            SdkState.errorMessage = exception;
            throw new SdkException(SdkState.errorMessage, "");
        }
        // Reached only after a non-200 status has set SdkState.errorMessage.
        return null;
    }


    /**
     * Replaces the process-wide default SSL socket factory with one from a TLSv1.2 context. It
     * affects every HttpsURLConnection created afterwards, not just this class's, and plain http
     * URLs do not use it. Each helper calls it before openConnection, so the factory is rebuilt on
     * every request.
     */
    public static void installTls12SocketFactory() {

        try {

            // TLSv1.2 socket factory with the platform's default certificate checks
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            // Null key managers mean no client certificate is presented. Null trust managers
            // select the platform's default trust store.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            // Failures are only logged. The previous default factory stays in place, and the
            // calling helper carries on with its request.
            AppUtils.logException(e);

        }
    }


}
