/*
 * Write-only request body for the Aadhaar biometric check. Each setter stores one string
 * unchanged, and there are no getters, so the values are read only by whatever serializes the
 * object from its field names. Its device fields share their names with the attributes
 * RdServiceHelper.parsePidData reads from the RD service XML.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of validateaadharbio.
 */
public class ValidateaadharbioBody {

    /**
     * No setter checks, trims or defaults its argument, so a field that is never set stays null;
     * whether a null field is sent at all depends on the serializer that writes the body.
     */
    private String aadhar;
    private String bcId;
    private String userid;
    private String ci;
    private String dc;
    private String deviceSn;
    private String fingerdata;
    private String hmac;
    private String ip;
    private String latitude;
    private String longitude;
    private String mc;
    private String mi;
    private String nmPoints;
    private String phone1;
    private String rdsid;
    private String rdVer;
    private String skey;
    private String dpid;
    private String sysId;
    private String ts;

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setFingerdata(String fingerdata) {
        this.fingerdata = fingerdata;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setNmPoints(String nmPoints) {
        this.nmPoints = nmPoints;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setRdsid(String rdsid) {
        this.rdsid = rdsid;
    }

    public void setRdVer(String rdVer) {
        this.rdVer = rdVer;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
