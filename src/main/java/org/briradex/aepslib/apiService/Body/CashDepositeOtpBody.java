package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ValidateOTP: the gateway2GenerateOTP fields, the ids that call gave back and the OTP.
 */
public class CashDepositeOtpBody extends CashDepostieInputBody {

    private String cdPkId;
    private String eldevexTransactionId;
    private String mHreferid;
    private String otp;

    public void setCdPkId(String cdPkId) {
        this.cdPkId = cdPkId;
    }

    public void setEldevexTransactionId(String eldevexTransactionId) {
        this.eldevexTransactionId = eldevexTransactionId;
    }

    public void setMHreferid(String mHreferid) {
        this.mHreferid = mHreferid;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
