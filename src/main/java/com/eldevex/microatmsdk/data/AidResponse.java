package com.eldevex.microatmsdk.data;

/**
 * Reply of the fetch EMV params API.
 */
public class AidResponse {
    private boolean status;
    private String message;
    private BankInfo data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BankInfo getData() {
        return data;
    }
}
