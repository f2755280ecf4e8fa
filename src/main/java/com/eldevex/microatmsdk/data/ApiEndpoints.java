/*
 * Builds every backend URL by appending an endpoint name to one base and passing it through
 * NetworkUtils.resolveUrl, so each getter returns the resolved form.
 */
package com.eldevex.microatmsdk.data;

import com.payment.blinkpe.app.NetworkUtils;

/**
 * URLs of the micro ATM backend, each through NetworkUtils.resolveUrl (the backend setting).
 */
public class ApiEndpoints {
    /**
     * The trailing slash lets each endpoint name be appended as the last path segment.
     */
    private static final String BASE_URL = "https://microatm.eldevex.example/api/microatm/";

    public static String getAuthKeyUrl() {
        return resolve(BASE_URL + "authKey");
    }

    public static String getKekDownloadUrl() {
        return resolve(BASE_URL + "kekDownload");
    }

    public static String getKekVerifyUrl() {
        return resolve(BASE_URL + "kekVerify");
    }

    public static String getKeysUrl() {
        return resolve(BASE_URL + "keys");
    }

    public static String getVerifyKeysUrl() {
        return resolve(BASE_URL + "verifyKeys");
    }

    public static String getFetchEmvParamsUrl() {
        return resolve(BASE_URL + "fetchEmvParams");
    }

    public static String getTransactionLimitsUrl() {
        return resolve(BASE_URL + "transactionLimits");
    }

    /**
     * PostDataActivity posts the transaction JSON to this one.
     */
    public static String getTransactionUrl() {
        return resolve(BASE_URL + "transaction");
    }

    /**
     * Each getter resolves anew on every call; nothing is cached here.
     */
    private static String resolve(String url) {
        return NetworkUtils.resolveUrl(url);
    }
}
