package com.eldevex.microatmsdk.data;

/**
 * Device keys: tmk is the TMK encrypted under the KEK (32 hex) followed by its KCV (6 hex); ipek and ksn are hex.
 */
public class KeyData {
    private String tmk;
    private String ipek;
    private String ksn;

    public String getTmk() {
        return tmk;
    }

    public String getIpek() {
        return ipek;
    }

    public String getKsn() {
        return ksn;
    }
}
