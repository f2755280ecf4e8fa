/*
 * Holds the reply of the auth-challenge call: top-level statusCode and message, plus a "Data" list
 * whose AuthChallengeData entries each carry a verification token, its expiry and a challenge URI,
 * all as Strings. Gson maps keys only through the @SerializedName values.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response received from the auth challenge API.
 */
public class AuthChallengeResponse {
    /**
     * Status code of the response (statuscode).
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;

    /**
     * Response message (message).
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Token data.
     */
    @SerializedName("Data")
    @Expose
    private List<AuthChallengeData> data;


    /**
     * Returns the stored list itself. The field has no initializer, but Java's default still
     * leaves it null when "Data" is absent, so null-check it as with the other responses.
     */
    public List<AuthChallengeData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<AuthChallengeData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The token, expiry and URI are independent strings; nothing here ties the expiry to a clock
     * or checks the URI's format.
     */
    public class AuthChallengeData {

        /**
         * Verification token data. (verificationtoken).
         */
        @SerializedName("verificationtoken")
        @Expose
        private String verificationToken;

        /**
         * Verification token expiry time. (expiresin).
         */
        @SerializedName("expiresin")
        @Expose
        private String expiresIn;

        /**
         * Authchallenge uri data. (authchallengeuri).
         */
        @SerializedName("authchallengeuri")
        @Expose
        private String authChallengeUri;

        public String getAuthChallengeUri() {
            return authChallengeUri;
        }

        /**
         * The raw "expiresin" text; convert it before comparing it against a time.
         */
        public String getExpiresIn() {
            return expiresIn;
        }

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setAuthChallengeUri(String authChallengeUri) {
            this.authChallengeUri = authChallengeUri;
        }

        public void setExpiresIn(String expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }
    }
}
