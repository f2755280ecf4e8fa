package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of gateway2ekycvalidateOTP. Only the envelope is read; an empty "Data" list counts as a
 * failure.
 */
public class DataListResponse extends StatusListResponse {

    @SerializedName("Data")
    @Expose
    private ArrayList<Object> data = new ArrayList<>();

    public ArrayList<Object> getData() {
        return data;
    }
}
