package com.eldevex.microatmsdk.data;

/**
 * Request of the fetch EMV params API.
 */
public class TerminalRequest {
    private int merchantDataId;

    public void setMerchantDataId(int merchantDataId) {
        this.merchantDataId = merchantDataId;
    }
}
