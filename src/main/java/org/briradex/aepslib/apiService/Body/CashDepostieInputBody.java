/*
 * Five String fields; CashDepositeOtpBody extends this class, so the OTP validation request
 * repeats these keys, including the lowercase "bcid", and a rename here changes both requests.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2GenerateOTP.
 */
public class CashDepostieInputBody {

    private String accountNumber;
    private String amount;
    private String bcid;
    private String iin;
    private String mobileNumber;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
