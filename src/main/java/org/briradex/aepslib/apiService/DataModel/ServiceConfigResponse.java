/*
 * Maps a flat JSON settings reply into one object, with no nested array. It holds text fields such
 * as "miniamount", "maxamount", the two-letter status keys, the ekyc-related keys, device
 * identifiers and "shopname", plus several boolean is...live flags. Gson sets each field by its
 * annotated key and callers read values through getters; no field depends on another, and nothing
 * here interprets them. The keys mix cases ("StatusCode", "Message", "BE", "status",
 * "isairtelAePSlive"), so each must be matched exactly.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceConfigResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * These two values stay as text, so comparing an amount against them needs numeric parsing
     * plus handling of null or non-numeric input. As strings they compare wrongly: "900" sorts
     * after "25000" although it is smaller.
     */
    @SerializedName("miniamount")
    @Expose
    private String miniAmount;
    @SerializedName("maxamount")
    @Expose
    private String maxAmount;
    /**
     * StatusCode and Message are capitalised here, unlike the lowercase "status" key above. The
     * two status fields are read from different keys and are independent.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("kyc1")
    @Expose
    private String kyc1;
    /**
     * The two-letter keys BE, MS, CW, CD and AP each map to a separate text field, which is stored
     * without interpretation.
     */
    @SerializedName("BE")
    @Expose
    private String beStatus;
    @SerializedName("MS")
    @Expose
    private String msStatus;
    @SerializedName("CW")
    @Expose
    private String cwStatus;
    @SerializedName("CD")
    @Expose
    private String cdStatus;
    @SerializedName("checkekyc")
    @Expose
    private String checkEkyc;
    @SerializedName("airtel_status")
    @Expose
    private String airtelStatus;
    /**
     * Primitive booleans default to false. A reply that omits an is...live key, or sends null for
     * it, therefore reads as false rather than unknown. Gson also accepts the strings "true" and
     * "false" here.
     */
    @SerializedName("isairtellive")
    @Expose
    private boolean airtelLive;
    @SerializedName("isservicelive")
    @Expose
    private boolean serviceLive;
    @SerializedName("isicicilive")
    @Expose
    private boolean iciciLive;
    @SerializedName("iskotaklive")
    @Expose
    private boolean kotakLive;
    @SerializedName("deviceid")
    @Expose
    private String deviceId;
    @SerializedName("device_sno")
    @Expose
    private String deviceSerialNo;
    @SerializedName("AP")
    @Expose
    private String ap;
    @SerializedName("pipe2_ekyc")
    @Expose
    private String pipe2Ekyc;
    /**
     * The key mixes cases ("isairtelAePSlive"), so a reply that spells it differently leaves this
     * flag false.
     */
    @SerializedName("isairtelAePSlive")
    @Expose
    private boolean airtelAepsLive;
    @SerializedName("validateaadharbio")
    @Expose
    private String validateAadharBio;
    /**
     * Unlike the is...live flags, this is a String, so whatever text the reply sends is kept and
     * the caller decides what it means.
     */
    @SerializedName("ispaysprint")
    @Expose
    private String paysprintEnabled;
    @SerializedName("pipe_paysprint_ekyc")
    @Expose
    private String pipePaysprintEkyc;
    @SerializedName("shopname")
    @Expose
    private String shopName;

    /**
     * Each setter overwrites one field with no validation, and values set in Java are not
     * cross-checked against any other field.
     */
    public void setBeStatus(String beStatus) {
        this.beStatus = beStatus;
    }

    public void setCdStatus(String cdStatus) {
        this.cdStatus = cdStatus;
    }

    public void setCwStatus(String cwStatus) {
        this.cwStatus = cwStatus;
    }

    public void setCheckEkyc(String checkEkyc) {
        this.checkEkyc = checkEkyc;
    }
    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAirtelLive(boolean airtelLive) {
        this.airtelLive = airtelLive;
    }

    public void setIciciLive(boolean iciciLive) {
        this.iciciLive = iciciLive;
    }

    public void setKotakLive(boolean kotakLive) {
        this.kotakLive = kotakLive;
    }

    public void setServiceLive(boolean serviceLive) {
        this.serviceLive = serviceLive;
    }

    public void setAirtelAepsLive(boolean airtelAepsLive) {
        this.airtelAepsLive = airtelAepsLive;
    }

    public void setPaysprintEnabled(String paysprintEnabled) {
        this.paysprintEnabled = paysprintEnabled;
    }

    public void setKyc1(String kyc1) {
        this.kyc1 = kyc1;
    }

    public void setMsStatus(String msStatus) {
        this.msStatus = msStatus;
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

    public void setPipe2Ekyc(String pipe2Ekyc) {
        this.pipe2Ekyc = pipe2Ekyc;
    }

    public void setPipePaysprintEkyc(String pipePaysprintEkyc) {
        this.pipePaysprintEkyc = pipePaysprintEkyc;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setValidateAadharBio(String validateAadharBio) {
        this.validateAadharBio = validateAadharBio;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getAirtelStatus() {
        return airtelStatus;
    }

    public String getBeStatus() {
        return beStatus;
    }

    public String getCdStatus() {
        return cdStatus;
    }

    public String getCwStatus() {
        return cwStatus;
    }

    public String getCheckEkyc() {
        return checkEkyc;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean getAirtelLive() {
        return airtelLive;
    }

    public boolean getIciciLive() {
        return iciciLive;
    }

    public boolean getKotakLive() {
        return kotakLive;
    }

    public boolean getServiceLive() {
        return serviceLive;
    }

    public boolean getAirtelAepsLive() {
        return airtelAepsLive;
    }

    public String getPaysprintEnabled() {
        return paysprintEnabled;
    }

    public String getKyc1() {
        return kyc1;
    }

    public String getMsStatus() {
        return msStatus;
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

    public String getPipe2Ekyc() {
        return pipe2Ekyc;
    }

    public String getPipePaysprintEkyc() {
        return pipePaysprintEkyc;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getValidateAadharBio() {
        return validateAadharBio;
    }

    public String getAp() {
        return ap;
    }

    public void setAirtelStatus(String airtelStatus) {
        this.airtelStatus = airtelStatus;
    }


}
