package com.eldevex.microatmsdk.data;

import java.util.List;

/**
 * EMV parameter TLV (hex) and the AID parameter entries (hex) for the device.
 */
public class BankInfo {
    private String emvTags;
    private List<String> aidList;

    public String getEmvTags() {
        return emvTags;
    }

    public List<String> getAidList() {
        return aidList;
    }
}
