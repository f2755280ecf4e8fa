package com.eldevex.microatmsdk.data;

/**
 * KEK from the server: kekKcv is the encrypted KEK (32 hex) followed by its KCV.
 */
public class KeyRequestData {
    private String kekKcv;
    private String kekKey;
    private String kcv;

    public String getKekKcv() {
        return kekKcv;
    }

    public String getKekKey() {
        return kekKey;
    }

    public String getKcv() {
        return kcv;
    }
}
