/*
 * Fourteen String fields are set one by one and written under their own names, and those names mix
 * spellings: "bcId" here against "bcid" in CashDepostieInputBody, and "cdpkid" here against
 * "cdPkId" in CashDepositeOtpBody. A value copied between these bodies must go through the
 * matching setter, since the keys differ. Amount, account number, OTP and the reference values are
 * plain text, so formatting and checks are left to the caller.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2cashdeposit_OTP.
 */
public class CashDepositefinal {

    private String accountNumber;
    private String amount;
    private String bcId;
    private String saltkey;
    private String secretkey;
    private String rrn;
    private String benename;
    private String cdpkid;
    private String fingpayid;
    private String iin;
    private String ip;
    private String otp;
    private String phone1;
    private String stan;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setSaltkey(String saltkey) {
        this.saltkey = saltkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setBenename(String benename) {
        this.benename = benename;
    }

    public void setCdpkid(String cdpkid) {
        this.cdpkid = cdpkid;
    }

    public void setFingpayid(String fingpayid) {
        this.fingpayid = fingpayid;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }
}
