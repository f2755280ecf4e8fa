package com.eldevex.microatmsdk.data;

/**
 * Merchant data the host app stores under MERCHANT_DATA.
 */
public class AuthRequestData {
    private int merchantDataId;

    public int getMerchantDataId() {
        return merchantDataId;
    }
}
