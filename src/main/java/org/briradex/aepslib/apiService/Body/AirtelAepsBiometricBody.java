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
     * The RD service's PID block, field by field.
     */
    public static class PidBlock {

        private String ci;
        private String hmac;
        private String pid;
        private String pidTs;
        private String registeredDeviceCode;
        private String registeredDeviceModelID;
        private String registeredDeviceProviderCode;
        private String registeredDevicePublicKeyCertificate;
        private String registeredDeviceServiceID;
        private String registeredDeviceServiceVersion;
        private String serviceType;
        private String skey;
        private String subType;
        private String udc;

        public void setCi(String ci) {
            this.ci = ci;
        }

        public void setHmac(String hmac) {
            this.hmac = hmac;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPidTs(String pidTs) {
            this.pidTs = pidTs;
        }

        public void setRegisteredDeviceCode(String registeredDeviceCode) {
            this.registeredDeviceCode = registeredDeviceCode;
        }

        public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
            this.registeredDeviceModelID = registeredDeviceModelID;
        }

        public void setRegisteredDeviceProviderCode(String registeredDeviceProviderCode) {
            this.registeredDeviceProviderCode = registeredDeviceProviderCode;
        }

        public void setRegisteredDevicePublicKeyCertificate(String registeredDevicePublicKeyCertificate) {
            this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
        }

        public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
            this.registeredDeviceServiceID = registeredDeviceServiceID;
        }

        public void setRegisteredDeviceServiceVersion(String registeredDeviceServiceVersion) {
            this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setSkey(String skey) {
            this.skey = skey;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public void setUdc(String udc) {
            this.udc = udc;
        }
    }
}
