package com.eldevex.microatmsdk.data;

/**
 * Status reply of the verify APIs.
 */
public class DeviceDetails {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
