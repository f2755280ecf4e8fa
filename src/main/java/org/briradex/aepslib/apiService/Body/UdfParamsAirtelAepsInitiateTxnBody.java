/*
 * Seven String fields, each serialized under its own name. device_sn keeps its underscore, so its
 * key is "device_sn" beside camelCase names such as "bcIP". bcId, bcMobile and userid reuse key
 * names from other bodies, and clientRefId matches AepsMiniStatementBody's field.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * The UdfParams header of the Airtel InitiateTransaction calls, sent as this object's JSON.
 */
public class UdfParamsAirtelAepsInitiateTxnBody {

    private String bcId;
    private String bcIP;
    private String bcMobile;
    private String clientRefId;
    private String device_sn;
    private String routeType;
    private String userid;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBcIP(String bcIP) {
        this.bcIP = bcIP;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
