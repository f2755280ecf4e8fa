/*
 * Write-only body pairing the KEK with its check value and a result string, each filled by its own
 * setter.
 */
package com.eldevex.microatmsdk.data;

/**
 * Request of the KEK verify API.
 */
public class KekVerifyRequest {
    private String kekKey;
    private String kcv;
    private String result;

    public void setKekKey(String kekKey) {
        this.kekKey = kekKey;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
