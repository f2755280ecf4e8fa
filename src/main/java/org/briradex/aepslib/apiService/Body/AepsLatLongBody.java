/*
 * Latitude and longitude travel as text, so the caller decides the number format; nothing here
 * checks that either value is numeric or within range.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of LatLong: the agent's BC id and position.
 */
public class AepsLatLongBody {

    private String bcId;
    private String userid;
    private String latitude;
    private String longitude;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
