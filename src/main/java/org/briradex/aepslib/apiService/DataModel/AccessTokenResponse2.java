/*
 * Holds the parsed form of a JSON reply whose top level carries "message", "statuscode" and a
 * "Data" array of token records. Gson builds one AccessTokenData for each element of "Data" and
 * sets every field by its annotated key. Callers then read the values back through the getters.
 * Nothing here validates, converts or links the fields, and every value, dates included, is kept
 * as the text the server sent.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessTokenResponse2 {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("statuscode")
    private String statusCode;
    /**
     * Gson matches the key case-sensitively, so the reply must spell it with a capital D. If the
     * key is missing, the initializer leaves this null rather than an empty list, and callers must
     * check for null before iterating.
     */
    @Expose
    @SerializedName("Data")
    private List<AccessTokenData> data = null;

    public List<AccessTokenData> getData() {
        return data;
    }
    public void setData(List<AccessTokenData> data) {
        this.data = data;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getStatusCode() {
        return statusCode;
    }
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * One token record per element of the "Data" array. Its keys are all lowercase while the Java
     * names are camelCase, so the annotation strings, not the field names, must match the reply.
     */
    public class AccessTokenData {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("bcid")
        private String bcId;
        @Expose
        @SerializedName("cpid")
        private String cpId;
        @Expose
        @SerializedName("step1")
        private String step1;
        @Expose
        @SerializedName("step2")
        private String step2;
        @Expose
        @SerializedName("accesstoken")
        private String accessToken;
        @Expose
        @SerializedName("createdate")
        private String createDate;
        /**
         * createdate, expiredate and currentdate are stored as raw strings with no parsing here.
         * Any comparison between them needs the caller to parse them in whatever format the server
         * sends.
         */
        @Expose
        @SerializedName("expiredate")
        private String expireDate;
        @Expose
        @SerializedName("lastupdatedate")
        private String lastUpdateDate;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("currentdate")
        private String currentDate;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getBcId() {
            return bcId;
        }

        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public String getCpId() {
            return cpId;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String
                                          createDate) {
            this.createDate = createDate;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStep1() {
            return step1;
        }

        public void setStep1(String step1) {
            this.step1 = step1;
        }

        public String getStep2() {
            return step2;
        }

        public void setStep2(String step2) {
            this.step2 = step2;
        }

    }
}
