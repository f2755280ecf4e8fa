/*
 * Write-only request body holding a merchant data id and the POS serial number, each set through
 * its own setter.
 */
package com.eldevex.microatmsdk.data;

/**
 * Request of the auth key API.
 */
public class AuthKeyRequest {
    private int merchantDataId;
    private String posSerialNumber;

    public void setMerchantDataId(int merchantDataId) {
        this.merchantDataId = merchantDataId;
    }

    public void setPosSerialNumber(String posSerialNumber) {
        this.posSerialNumber = posSerialNumber;
    }
}
