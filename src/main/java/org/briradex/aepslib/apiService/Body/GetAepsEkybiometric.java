/*
 * Seventeen String fields are each written under their own name, covering the Aadhaar number and
 * capture values such as ci, dc, dpid, hmac, mc, mi, rdsid, rdver, skey, nmPoints and piddata.
 * Spellings differ from AepsCashWithdrawScanBody: "bcid", "rdver" and "devicesrno" here against
 * "bcId", "rdVer" and "deviceSn" there, so values cannot be copied between the two by key name.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ekycBioMetric.
 */
public class GetAepsEkybiometric {

    private String aadhar;
    private String bcid;
    private String ci;
    private String dc;
    private String devicesrno;
    private String dpid;
    /**
     * encodeFPTxnId and primaryKeyId share their keys with GetAepsEkyInputBodyOtp and its resend
     * subclass.
     */
    private String encodeFPTxnId;
    private String hmac;
    private String mc;
    private String mi;
    private String nmPoints;
    private String rdsid;
    private String rdver;
    private String skey;
    private String fType;
    private String primaryKeyId;
    private String piddata;

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public void setDevicesrno(String devicesrno) {
        this.devicesrno = devicesrno;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public void setEncodeFPTxnId(String encodeFPTxnId) {
        this.encodeFPTxnId = encodeFPTxnId;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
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

    public void setRdsid(String rdsid) {
        this.rdsid = rdsid;
    }

    public void setRdver(String rdver) {
        this.rdver = rdver;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    /**
     * The setter is named setfType with a lowercase f, and the key it feeds is "fType".
     */
    public void setfType(String fType) {
        this.fType = fType;
    }

    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public void setPiddata(String piddata) {
        this.piddata = piddata;
    }
}
