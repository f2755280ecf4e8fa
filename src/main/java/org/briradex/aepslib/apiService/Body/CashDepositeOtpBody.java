package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ValidateOTP.
 */
public class CashDepositeOtpBody {

    private String accountNumber;
    private String amount;
    private String bcid;
    private String cdPkId;
    private String eldevexTransactionId;
    private String mHreferid;
    private String iin;
    private String mobileNumber;
    private String otp;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setCdPkId(String cdPkId) {
        this.cdPkId = cdPkId;
    }

    public void setEldevexTransactionId(String eldevexTransactionId) {
        this.eldevexTransactionId = eldevexTransactionId;
    }

    public void setMHreferid(String mHreferid) {
        this.mHreferid = mHreferid;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
