/*
 * Holds a transaction reply, read only through getters: a success flag, a message, the rrn, the
 * transaction id, and the transaction and balance amounts, which are kept as strings and never
 * parsed here.
 */
package com.eldevex.microatmsdk.data;

/**
 * Reply of the transaction API.
 */
public class ResponseData {
    private boolean status;
    private String message;
    private String rrn;
    private String transactionId;
    private String transAmount;
    private String balanceAmount;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }
}
