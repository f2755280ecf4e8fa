package com.eldevex.microatmsdk.data;

/**
 * Request of the verify keys API: the IPEK and the check value the device answered.
 */
public class DukptKeyRequest {
    private String ipek;
    private String checkValue;
    private String serialNumber;

    public void setIpek(String ipek) {
        this.ipek = ipek;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
