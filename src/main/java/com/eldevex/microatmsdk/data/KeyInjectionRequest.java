/*
 * Write-only request body: device serial and POS version, user id, key type and amount as ints,
 * and location as doubles, each with its own setter.
 */
package com.eldevex.microatmsdk.data;

/**
 * Request of the KEK download API.
 */
public class KeyInjectionRequest {
    private String serialNumber;
    private String userId;
    private int keyType;
    private int amount;
    private String posVersion;
    /**
     * Any field not set keeps its Java default, 0 for the numbers and null for the strings.
     */
    private double latitude;
    private double longitude;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPosVersion(String posVersion) {
        this.posVersion = posVersion;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
