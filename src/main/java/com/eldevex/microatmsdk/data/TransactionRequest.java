/*
 * Carries a limits request's transaction code and merchant data id; the class has only setters, so
 * callers fill it before sending.
 */
package com.eldevex.microatmsdk.data;

/**
 * Request of the transaction limits API.
 */
public class TransactionRequest {
    private String transactionCode;
    private int merchantDataId;

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setMerchantDataId(int merchantDataId) {
        this.merchantDataId = merchantDataId;
    }
}
