/*
 * Holds the parsed body of an access-token call. Gson fills the top-level status, message, trace
 * number, bank fields and description from their JSON keys, and turns the "Data" array into a list
 * of AccessTokenData entries. Each entry carries a token string and its expiry. Only the
 * @SerializedName values decide the JSON key names, so Java fields can be renamed safely, while
 * editing an annotation string stops that value from being filled.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the access token response.
 */
public class AccessTokenResponse {
    /**
     * Status code of the API call (statuscode).
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;


    /**
     * Description of the API call (message).
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Transaction system trace audit number (stanno).
     */
    @SerializedName("stanno")
    @Expose
    private String stanNo;

    /**
     * Bank Code (bankcode).
     */
    @SerializedName("bankcode")
    @Expose
    private String bankCode;

    /**
     * Bank Status (bankstatus).
     */
    @SerializedName("bankstatus")
    @Expose
    private String bankStatus;

    /**
     * Description of the API call (description).
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * List of records for the access token (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<AccessTokenData> data = null;


    public String getBankCode() {
        return bankCode;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the "Data" key was missing or null
     * in the JSON, so check for null before reading an entry.
     */
    public List<AccessTokenData> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getStanNo() {
        return stanNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<AccessTokenData> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * One element of the "Data" array. Reaching it needs both a null check on getData() and a size
     * check, because an empty JSON array yields an empty list.
     */
    public class AccessTokenData {

        /**
         * Access Token received from the API (accesstoken).
         */
        @SerializedName("accesstoken")
        @Expose
        private String accessToken;

        /**
         * Access Token expiry (expiresin).
         */
        @SerializedName("expiresin")
        @Expose
        private String expiresIn;

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * The expiry comes back exactly as received; a JSON number such as 3600 is read into this
         * String field as the text "3600".
         */
        public String getExpiresIn() {
            return expiresIn;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpiresIn(String expiresIn) {
            this.expiresIn = expiresIn;
        }
    }
}
