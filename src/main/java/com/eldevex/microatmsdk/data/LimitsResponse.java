/*
 * Holds the limits API reply, read only through getters: a success flag, a message and the limits
 * as PaymentData.
 */
package com.eldevex.microatmsdk.data;

/**
 * Reply of the transaction limits API.
 */
public class LimitsResponse {
    private boolean status;
    private String message;
    private PaymentData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PaymentData getData() {
        return data;
    }
}
