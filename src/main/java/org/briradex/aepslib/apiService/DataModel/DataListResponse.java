package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of gateway2ekycvalidateOTP. Only the envelope is read; an empty "Data" list counts as a
 * failure.
 */
public class DataListResponse {

    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private ArrayList<Object> data = new ArrayList<>();

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Object> getData() {
        return data;
    }
}
