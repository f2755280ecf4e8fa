/*
 * Two String fields; the token's key is the all-lowercase "accesstoken", unlike the camelCase
 * bcId.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of AirtelAepsGetbanks.
 */
public class AirtelAepsGetbanksBody {

    private String bcId;
    private String accesstoken;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }
}
