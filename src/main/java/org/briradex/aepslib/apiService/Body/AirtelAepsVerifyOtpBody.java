/*
 * Sends the same bcId and bcMobile keys as AirtelAepsOtpBody, together with the otp value and a
 * verificationToken; AirtelAepsBiometricBody carries a verificationToken under the same key.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of AirtelAepsVerifyOtp.
 */
public class AirtelAepsVerifyOtpBody {

    private String bcId;
    private String bcMobile;
    private String otp;
    private String verificationToken;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
