/*
 * Two String fields; AirtelAepsVerifyOtpBody repeats both keys and adds otp and verificationToken.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of AirtelAepsOtp.
 */
public class AirtelAepsOtpBody {

    private String bcId;
    private String bcMobile;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }
}
