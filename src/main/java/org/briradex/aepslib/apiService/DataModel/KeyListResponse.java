/*
 * Gson reply model that adds a "Data" list of KeyEntry objects to the statuscode/message envelope
 * it inherits.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of gateway2ekycsendOTP. The first "Data" entry holds the keys the OTP step sends back.
 */
public class KeyListResponse extends StatusListResponse {

    /**
     * Starts as an empty list, so getDataList returns an empty list rather than null when the
     * reply has no "Data" key.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<KeyEntry> dataList = new ArrayList<>();

    public ArrayList<KeyEntry> getDataList() {
        return dataList;
    }

    /**
     * One "Data" entry, holding the primaryKeyId and encodeFPTxnId strings as Gson reads them.
     */
    public static class KeyEntry {

        @SerializedName("primaryKeyId")
        @Expose
        private String primaryKeyId;
        @SerializedName("encodeFPTxnId")
        @Expose
        private String encodeFpTxnId;

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public String getEncodeFpTxnId() {
            return encodeFpTxnId;
        }
    }
}
