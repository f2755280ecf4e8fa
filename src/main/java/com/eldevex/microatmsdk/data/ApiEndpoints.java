package com.eldevex.microatmsdk.data;

import java.net.URI;

/**
 * URLs of the micro ATM backend. When the JVM property blinkpe.backend is set (e.g.
 * "http://127.0.0.1:8123"), it replaces scheme, host and port of every URL.
 */
public class ApiEndpoints {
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

    public static String getTransactionUrl() {
        return resolve(BASE_URL + "transaction");
    }

    private static String resolve(String url) {
        String backend = System.getProperty("blinkpe.backend");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        return backend.replaceAll("/+$", "") + rest;
    }
}
