package com.eldevex.microatmsdk.data;

/**
 * Key store row of a device: the date its keys were fetched (yyyy-MM-dd), whether they loaded, and the IPEK.
 */
public class MposKeysData {
    private String keysDate;
    private String keyLoadStatus;
    private String responseKeys;

    public String getKeysDate() {
        return keysDate;
    }

    public void setKeysDate(String keysDate) {
        this.keysDate = keysDate;
    }

    public String getKeyLoadStatus() {
        return keyLoadStatus;
    }

    public void setKeyLoadStatus(String keyLoadStatus) {
        this.keyLoadStatus = keyLoadStatus;
    }

    public String getResponseKeys() {
        return responseKeys;
    }

    public void setResponseKeys(String responseKeys) {
        this.responseKeys = responseKeys;
    }
}
