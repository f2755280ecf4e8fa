package org.briradex.aepslib.apiService.Body;

/**
 * Request body of AirtelAepsBiometric: the BC's Aadhaar and one captured fingerprint.
 */
public class AirtelAepsBiometricBody {

    private String bcId;
    private String verificationToken;
    private String aadhaarId;
    private PidBlock pidBlock;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public void setPidBlock(PidBlock pidBlock) {
        this.pidBlock = pidBlock;
    }

    /**
     * The RD service's PID block, field by field (the transaction body's, without the "mc" it never sets).
     */
    public static class PidBlock extends AirtelAepsInitiateTransactionBody.PidBlock {
    }
}
