/*
 * Holds one request as String fields with setters only; nothing in the class reads them back, and
 * JSON serialization writes each field under its own name as the key. Renaming a field, or
 * changing its case as in "IIN" or "rdVer", changes what the server receives. The Kotak bodies and
 * AepsMiniStatementBody inherit all of these fields, because Gson also writes a superclass's
 * private fields.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2aadharpay (and the cash withdrawal paths that share it).
 */
public class AepsCashWithdrawScanBody {

    private String saltkey;
    private String secretkey;
    private String userid;
    /**
     * The key goes out in capitals as "IIN"; the Kotak screen fills it with "" + bankIin.
     */
    private String IIN;
    /**
     * The fields from dpid to fingerdata describe the fingerprint capture; GetAepsEkybiometric
     * carries similar values under other spellings such as "rdver" and "devicesrno".
     */
    private String dpid;
    private String rdsid;
    private String rdVer;
    private String mi;
    private String mc;
    private String dc;
    private String deviceSn;
    private String ts;
    private String sysId;
    private String hmac;
    private String skey;
    private String ci;
    private String fingerdata;
    private String bcId;
    private String ip;
    private String phone1;
    /**
     * The Kotak screen passes the Aadhaar number to fillScanBody with the dashes already removed.
     */
    private String aadhar;
    private String amount;
    private String fromaccount;
    private String custno;
    private String bnknme;
    private String nmPoints;

    public void setSaltkey(String saltkey) {
        this.saltkey = saltkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setIIN(String IIN) {
        this.IIN = IIN;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public void setRdsid(String rdsid) {
        this.rdsid = rdsid;
    }

    public void setRdVer(String rdVer) {
        this.rdVer = rdVer;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setFingerdata(String fingerdata) {
        this.fingerdata = fingerdata;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFromaccount(String fromaccount) {
        this.fromaccount = fromaccount;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public void setBnknme(String bnknme) {
        this.bnknme = bnknme;
    }

    public void setNmPoints(String nmPoints) {
        this.nmPoints = nmPoints;
    }
}
