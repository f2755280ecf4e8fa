package com.payment.blinkpe.network;

/**
 * Result of an ApiRequest, delivered on the main thread.
 */
public interface ApiCallback {

    void onResponse(String response);

    void onError(String error);
}
