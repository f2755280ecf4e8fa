/*
 * Gson envelope for the lowercase "statuscode" and "message" keys; KeyListResponse and
 * DataListResponse extend it to share these two getters.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of gateway2ekycBioMetric. Reads lowercase "statuscode" and "message".
 */
public class StatusListResponse {

    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
