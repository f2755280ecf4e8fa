package com.eldevex.microatmsdk.data;

/**
 * Request of the keys API.
 */
public class KeysRequest {
    private String serialNumber;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
