package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents the response received from the bank list API.
 */
public class BankListResponse {
    /**
     * Status code of the response (statuscode).
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;

    /**
     * Status description message (message).
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * List of data for the bank details (Data).
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<BankEntry> data = null;


    /**
     * Declared as ArrayList, so Gson builds an ArrayList here. It is null when "Data" is missing,
     * so check before use.
     */
    public ArrayList<BankEntry> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(ArrayList<BankEntry> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Non-static inner class; building one by hand needs an enclosing response instance.
     */
    public class BankEntry {

        /**
         * Name of the bank (bankname).
         */
        @SerializedName("bankname")
        @Expose
        private String bankName;

        /**
         * Whether the bank is enabled (enabled).
         */
        @SerializedName("enabled")
        @Expose
        private String enabled;


        /**
         * Issuer Identification Number (iin).
         */
        @SerializedName("iin")
        @Expose
        private String iin;

        public String getBankName() {
            return bankName;
        }

        /**
         * Text, not boolean. Boolean.parseBoolean gives true only for "true" in any case, so any
         * other encoding of "enabled" reads as false.
         */
        public String getEnabled() {
            return enabled;
        }

        public String getIin() {
            return iin;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }
    }
}
