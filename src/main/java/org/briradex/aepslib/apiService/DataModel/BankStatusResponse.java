/*
 * Maps a JSON reply whose envelope carries "message", "statuscode", "stanno", "bankcode",
 * "bankstatus" and "description", plus a "Data" array. Each array element becomes an AuthTokenData
 * record holding the "verificationtoken", "expiresin" and "authchallengeuri" values. Gson fills
 * everything by key; the class does no checks and keeps every value as a string.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankStatusResponse {
    /**
     * The JSON "message" lands in a field named errorMessage, so the same key is read whether the
     * reply reports success or failure; the Java name says nothing about which.
     */
    @SerializedName("message")
    @Expose
    private String errorMessage;
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    @SerializedName("stanno")
    @Expose
    private String stanNo;
    @SerializedName("bankcode")
    @Expose
    private String bankCode;
    @SerializedName("bankstatus")
    @Expose
    private String bankStatus;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is null when "Data" is absent, and the capital D must match exactly.
     */
    @SerializedName("Data")
    @Expose
    private List<AuthTokenData> data = null;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public List<AuthTokenData> getData() {
        return data;
    }

    public void setData(List<AuthTokenData> data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getStanNo() {
        return stanNo;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public class AuthTokenData {
        @SerializedName("verificationtoken")
        @Expose
        private String verificationToken;
        /**
         * expiresin is kept as text, so a caller that needs a number must parse it and handle null
         * or non-numeric values itself.
         */
        @SerializedName("expiresin")
        @Expose
        private String expiresIn;
        @SerializedName("authchallengeuri")
        @Expose
        private String authChallengeUri;

        public String getAuthChallengeUri() {
            return authChallengeUri;
        }

        public void setAuthChallengeUri(String authChallengeUri) {
            this.authChallengeUri = authChallengeUri;
        }

        public String getExpiresIn() {
            return expiresIn;
        }

        public void setExpiresIn(String expiresIn) {
            this.expiresIn = expiresIn;
        }

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }

    }
}
