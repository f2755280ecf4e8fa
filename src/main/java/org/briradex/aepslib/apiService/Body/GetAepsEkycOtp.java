/*
 * Six String fields, none of them checked here. The keys are all lowercase ("bcid",
 * "mobilenumber", "aadharnumber", "pannumber"), while latitude and longitude use the same keys as
 * AepsLatLongBody.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ekycsendOTP.
 */
public class GetAepsEkycOtp {

    private String bcid;
    private String mobilenumber;
    private String aadharnumber;
    private String latitude;
    private String longitude;
    private String pannumber;

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setAadharnumber(String aadharnumber) {
        this.aadharnumber = aadharnumber;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPannumber(String pannumber) {
        this.pannumber = pannumber;
    }
}
