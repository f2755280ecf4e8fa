/*
 * Keeps the details of one transaction flow in a single shared object: identifiers for the agent,
 * device and customer, amount limits, location, OTP, fingerprint data and the result of the
 * request. Callers fill it through setters as the flow proceeds, and later steps read the same
 * values through getters, because every caller of getInstance gets the same object. All values are
 * plain Strings stored as given, with no parsing or validation. Nothing in the class clears
 * fields, so a value stays until it is overwritten or the instance itself is replaced.
 */
package org.briradex.aepslib.other;

public class TransactionData {


    /**
     * Created when the class loads. Because it is public and not final it can be replaced, and
     * assigning a fresh TransactionData is the only way shown to drop every stored value at once.
     */
    public static TransactionData instance =new TransactionData();

    /**
     * Getters return the stored reference as is, so a field that was never set comes back null.
     * The exceptions are the six BC and key fields, which start as empty strings.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Setters overwrite the shared value for every later reader, and a null argument is stored
     * like any other value.
     */
    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getExtra() {
        return extra;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVendor() {
        return vendor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getUid() {
        return uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBcMobile() {
        return bcMobile;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * saltKey and secretKey are returned exactly as stored, with no hashing or derivation in this
     * class.
     */
    public String getSaltKey() {
        return saltKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * These six start as empty strings, so their getters don't return null unless a caller
     * explicitly sets null. Code can call String methods such as isEmpty on them without a null
     * check in that state.
     */
    private String bcId="";
    private String bcMobile="";
    private String bcEmail="";
    private String userId="";
    private String secretKey="";
    private String saltKey="";

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setBcEmail(String bcEmail) {
        this.bcEmail = bcEmail;
    }

    /**
     * status and transactionStatus are separate fields, and setting one leaves the other
     * unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBcId() {
        return bcId;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getEmail() {
        return email;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setAgentLatitude(String agentLatitude) {
        this.agentLatitude = agentLatitude;
    }

    public String getBcEmail() {
        return bcEmail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setAgentLongitude(String agentLongitude) {
        this.agentLongitude = agentLongitude;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getPan() {
        return pan;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getOtp() {
        return otp;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * The request id is kept only in memory here. A new transaction must set it again, or the
     * previous id is read back.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAmount() {
        return amount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getAgentLatitude() {
        return agentLatitude;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDate() {
        return date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAgentLongitude() {
        return agentLongitude;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    /**
     * Recreates the instance only when the public field has been set to null. Otherwise it returns
     * the object built at class load, so every caller shares its state.
     */
    public static TransactionData getInstance(){

        if(instance==null){
            instance=new TransactionData();
        }
        return instance;
    }


    /**
     * The fields below have no initializer and start as null, unlike the six declared earlier.
     */
    private String requestId;
    private String status;
    private String responseMessage;
    private String ipAddress;
    private String latitude;
    /**
     * agentLatitude is stored apart from latitude, and only the agent pair has a longitude field.
     */
    private String agentLatitude;
    private String deviceCode;
    private String email;
    private String logoUrl;
    private String accountName;
    /**
     * The limits are kept as text next to amount, and nothing in this class compares amount
     * against them.
     */
    private String minAmount;
    private String maxAmount;

    /**
     * Device, identity and merchant identifiers for the current flow. Like the rest, they persist
     * across transactions until overwritten.
     */
    private String deviceId;
    private String mobileNumber;
    private String pan;
    private String uid;
    private String walletBalance;
    private String terminalId;
      private String vendor;
    private String merchantId;
    private String amount;
    private String transactionType;
    private String bankCode;
    private String agentLongitude;
    private String customerName;
    private String quantity;
    private String date;
    private String transactionStatus;
    private String remark;
    private String otp;
    /**
     * fingerprint holds whatever String the caller passes; this class neither encodes nor checks
     * it.
     */
    private String fingerprint;
    private String timestamp;
    private String extra;
    private String gender;
}
