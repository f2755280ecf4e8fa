package com.payment.aeps2.util;

/**
 * What an RD service answered: its error code ("0" for a good capture) and error text.
 */
public class CaptureResult {

    private String errorCode;
    private String errorInfo;

    public CaptureResult(String errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
