/*
 * Nests three static classes, so the JSON has an agent object and a customer object under the top
 * level, with the PID block nested inside the customer. A PidBlock is set on a CustomerDetails,
 * and both nested objects are set on the outer object with the type and amount; because the nested
 * classes are static, each can be created without an outer instance. Every leaf value is a String
 * stored as given, with no trimming or validation. AirtelAepsBiometricBody.PidBlock extends this
 * PidBlock, so its fields serve both requests.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of the Airtel InitiateTransaction calls (balance enquiry, cash withdrawal, mini
 * statement): transaction type and amount, the agent, and the customer with the PID block.
 */
public class AirtelAepsInitiateTransactionBody {

    /**
     * The transaction type is sent as text; the body itself puts no limit on which values are
     * allowed.
     */
    private String tranType;
    /**
     * The amount is text; under Gson's default settings, a call that never sets it sends no amount
     * key at all.
     */
    private String amount;
    /**
     * Serialized as a nested "agentDetails" object; if it is left unset, it is null and is omitted
     * under Gson's defaults.
     */
    private AgentDetails agentDetails;
    private CustomerDetails customerDetails;

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAgentDetails(AgentDetails agentDetails) {
        this.agentDetails = agentDetails;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * Describes the agent's terminal, shop and location; the nested object's keys are these field
     * names.
     */
    public static class AgentDetails {

        private String terminalId;
        private String agentName;
        private String shopName;
        private String localAddress;
        private String city;
        private String state;
        /**
         * countryCode and pincode are text, so leading zeros and any formatting are kept exactly
         * as the caller wrote them.
         */
        private String countryCode;
        private String pincode;
        /**
         * latitude and longitude use the same key names here as in AepsLatLongBody and
         * GetAepsEkycOtp.
         */
        private String latitude;
        private String longitude;

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setLocalAddress(String localAddress) {
            this.localAddress = localAddress;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Holds the customer side: mobile number, Aadhaar number, the bank's IIN and the nested PID
     * block.
     */
    public static class CustomerDetails {

        private String customerMobileNo;
        private String aadhaarId;
        private String customerBankIin;
        private PidBlock pidBlock;

        public void setCustomerMobileNo(String customerMobileNo) {
            this.customerMobileNo = customerMobileNo;
        }

        public void setAadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        /**
         * The IIN key is "customerBankIin" here, not "IIN" as in AepsCashWithdrawScanBody.
         */
        public void setCustomerBankIin(String customerBankIin) {
            this.customerBankIin = customerBankIin;
        }

        public void setPidBlock(PidBlock pidBlock) {
            this.pidBlock = pidBlock;
        }
    }

    /**
     * Fields of the fingerprint capture, sent as the nested "pidBlock" object; renaming any field
     * changes the key in both this request and AirtelAepsBiometricBody.
     */
    public static class PidBlock {

        private String ci;
        private String hmac;
        private String mc;
        private String pid;
        private String pidTs;
        /**
         * Each of the six registeredDevice fields goes out under its full camelCase name, with
         * exact case such as the capital "ID" in "registeredDeviceModelID".
         */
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

        public void setMc(String mc) {
            this.mc = mc;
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
