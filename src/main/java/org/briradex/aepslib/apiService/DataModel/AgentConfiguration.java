package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for agent setup data. The keys mix casings ("UserId", "deviceid", "AP", "PhoneBc"),
 * and each must match the server exactly; a mismatch leaves the field null without any error.
 * Apart from the Boolean flags, every value is a string.
 */
public class AgentConfiguration {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("deviceid")
    @Expose
    private String deviceId;
    @SerializedName("device_sno")
    @Expose
    private String deviceSerialNo;
    @SerializedName("branding")
    @Expose
    private String branding;
    @SerializedName("AP")
    @Expose
    private String apCode;
    @SerializedName("cd")
    @Expose
    private String cdValue;
    @SerializedName("pushtitle")
    @Expose
    private String pushTitle;
    @SerializedName("pushmsg")
    @Expose
    private String pushMessage;
    /**
     * "ispaysprint" is read as a String, unlike the Boolean flags below it, so compare its text
     * instead of treating it as a flag.
     */
    @SerializedName("ispaysprint")
    @Expose
    private String paysprintStatus;
    /**
     * The pipe and live flags are Boolean wrappers and are null when the key is absent or JSON
     * null. Unboxing one then throws NullPointerException, as in if (config.getPipeTwo()). Use
     * Boolean.TRUE.equals(...) to treat null as false.
     */
    @SerializedName("pipe2")
    @Expose
    private Boolean pipeTwo;
    @SerializedName("isicicilive")
    @Expose
    private Boolean iciciLive;
    @SerializedName("isequitaslive")
    @Expose
    private Boolean equitasLive;
    @SerializedName("iskotaklive")
    @Expose
    private Boolean kotakLive;
    @SerializedName("pipe1")
    @Expose
    private Boolean pipeOne;
    @SerializedName("pipe3")
    @Expose
    private Boolean pipeThree;
    @SerializedName("bc_id")
    @Expose
    private String bcId;
    @SerializedName("PhoneBc")
    @Expose
    private String bcPhone;
    @SerializedName("EmailidBc")
    @Expose
    private String bcEmail;
    /**
     * Both limits arrive as strings, so convert them before comparing amounts, and expect null or
     * non-numeric text. Compared as strings they order lexically: "500" sorts after "1000".
     */
    @SerializedName("miniamt")
    @Expose
    private String miniAmount;
    @SerializedName("maxamt")
    @Expose
    private String maxAmount;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    /**
     * This key is spelled "exstingcpid", while its siblings use "existing". The field binds only
     * under that exact spelling.
     */
    @SerializedName("exstingcpid")
    @Expose
    private String existingCpId;
    @SerializedName("existingcpphone")
    @Expose
    private String existingCpPhone;
    @SerializedName("existingcpemail")
    @Expose
    private String existingCpEmail;
    @SerializedName("existingcplogourl")
    @Expose
    private String existingCpLogoUrl;
    @SerializedName("existingcpcompanyname")
    @Expose
    private String existingCpCompanyName;
    @SerializedName("androidlogourl")
    @Expose
    private String androidLogoUrl;
    /**
     * The existing* and new* keys form two parallel sets of id, phone, email, logo URL and company
     * name. This class keeps both sets and never chooses between them.
     */
    @SerializedName("newcpid")
    @Expose
    private  String newCpId;
    @SerializedName("newcpphone")
    @Expose
    private  String newCpPhone;
    @SerializedName("newcpemail")
    @Expose
    private  String newCpEmail;
    @SerializedName("newcplogourl")
    @Expose
    private  String newCpLogoUrl;
    @SerializedName("newcpcompanyname")
    @Expose
    private  String newCpCompanyName;
    /**
     * The secretkey and saltkey values are held as plain strings. Serializing this object back to
     * JSON with Gson writes them out along with every other field.
     */
    @SerializedName("secretkey")
    @Expose
    private  String secretKey;
    @SerializedName("saltkey")
    @Expose
    private  String saltKey;

    /**
     * These accessors are plain pass-throughs with no validation, and the Boolean getters can
     * return null.
     */
    public Boolean getPipeOne() {
        return pipeOne;
    }

    public Boolean getPipeTwo() {
        return pipeTwo;
    }

    public Boolean getPipeThree() {
        return pipeThree;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setApCode(String apCode) {
        this.apCode = apCode;
    }

    public void setAndroidLogoUrl(String androidLogoUrl) {
        this.androidLogoUrl = androidLogoUrl;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBranding(String branding) {
        this.branding = branding;
    }

    public void setCdValue(String cdValue) {
        this.cdValue = cdValue;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setBcEmail(String bcEmail) {
        this.bcEmail = bcEmail;
    }

    public void setExistingCpCompanyName(String existingCpCompanyName) {
        this.existingCpCompanyName = existingCpCompanyName;
    }

    public void setExistingCpEmail(String existingCpEmail) {
        this.existingCpEmail = existingCpEmail;
    }

    public void setExistingCpLogoUrl(String existingCpLogoUrl) {
        this.existingCpLogoUrl = existingCpLogoUrl;
    }

    public void setExistingCpPhone(String existingCpPhone) {
        this.existingCpPhone = existingCpPhone;
    }

    public void setExistingCpId(String existingCpId) {
        this.existingCpId = existingCpId;
    }

    public void setEquitasLive(Boolean equitasLive) {
        this.equitasLive = equitasLive;
    }

    public void setIciciLive(Boolean iciciLive) {
        this.iciciLive = iciciLive;
    }

    public void setKotakLive(Boolean kotakLive) {
        this.kotakLive = kotakLive;
    }

    public void setPaysprintStatus(String paysprintStatus) {
        this.paysprintStatus = paysprintStatus;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMiniAmount(String miniAmount) {
        this.miniAmount = miniAmount;
    }

    public void setNewCpCompanyName(String newCpCompanyName) {
        this.newCpCompanyName = newCpCompanyName;
    }

    public void setNewCpEmail(String newCpEmail) {
        this.newCpEmail = newCpEmail;
    }

    public void setNewCpId(String newCpId) {
        this.newCpId = newCpId;
    }

    public void setNewCpLogoUrl(String newCpLogoUrl) {
        this.newCpLogoUrl = newCpLogoUrl;
    }

    public void setNewCpPhone(String newCpPhone) {
        this.newCpPhone = newCpPhone;
    }

    public void setBcPhone(String bcPhone) {
        this.bcPhone = bcPhone;
    }

    public void setPipeOne(Boolean pipeOne) {
        this.pipeOne = pipeOne;
    }

    public void setPipeTwo(Boolean pipeTwo) {
        this.pipeTwo = pipeTwo;
    }

    public void setPipeThree(Boolean pipeThree) {
        this.pipeThree = pipeThree;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApCode() {
        return apCode;
    }

    public String getAndroidLogoUrl() {
        return androidLogoUrl;
    }

    public String getBcId() {
        return bcId;
    }

    public String getBranding() {
        return branding;
    }

    public String getCdValue() {
        return cdValue;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBcEmail() {
        return bcEmail;
    }

    public String getExistingCpCompanyName() {
        return existingCpCompanyName;
    }

    public String getExistingCpEmail() {
        return existingCpEmail;
    }

    public String getExistingCpLogoUrl() {
        return existingCpLogoUrl;
    }

    public String getExistingCpPhone() {
        return existingCpPhone;
    }

    public String getExistingCpId() {
        return existingCpId;
    }

    public Boolean getEquitasLive() {
        return equitasLive;
    }

    public Boolean getIciciLive() {
        return iciciLive;
    }

    public Boolean getKotakLive() {
        return kotakLive;
    }

    public String getPaysprintStatus() {
        return paysprintStatus;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMessage() {
        return message;
    }

    public String getMiniAmount() {
        return miniAmount;
    }

    public String getNewCpCompanyName() {
        return newCpCompanyName;
    }

    public String getNewCpEmail() {
        return newCpEmail;
    }

    public String getNewCpId() {
        return newCpId;
    }

    public String getNewCpLogoUrl() {
        return newCpLogoUrl;
    }

    public String getNewCpPhone() {
        return newCpPhone;
    }

    public String getBcPhone() {
        return bcPhone;
    }
}
