package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ekycresendOTP.
 */
public class GetAepsEkyResendInputBodyOtp {

    private String bcid;
    private String encodeFPTxnId;
    private String primaryKeyId;
    private String otp;

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setEncodeFPTxnId(String encodeFPTxnId) {
        this.encodeFPTxnId = encodeFPTxnId;
    }

    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
