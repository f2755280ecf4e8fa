/*
 * Models a transaction-status reply. Gson fills statusCode and message and maps each "Data" object
 * to a TxnStatusRecord holding status, correspondent id, trace and reference numbers, transaction
 * type, request id, error code and bank message. Values stay the exact JSON text, and any missing
 * key leaves its field null. Only the @SerializedName strings define the JSON key names, so
 * renaming Java fields is safe but editing an annotation breaks parsing of that value.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response received from the get transaction status API.
 */
public class TxnStatusResponse {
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
     * List of data for the transaction status (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<TxnStatusRecord> data = null;

    /**
     * Returns the live list, not a copy; it is null when "Data" is missing, so check for null and
     * for emptiness before indexing.
     */
    public List<TxnStatusRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status code is held as a String; compare it with equals, since a numeric JSON code is
     * read in as its digits.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<TxnStatusRecord> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Uses the same eight keys as TxnRecordEntry, so one JSON object parses into either class with
     * the same values.
     */
    public class TxnStatusRecord {

        /**
         * Transaction Status (status).
         */
        @SerializedName("status")
        @Expose
        private String status;


        /**
         * Business Correspondent ID (bc_id).
         */
        @SerializedName("bc_id")
        @Expose
        private String bcId;

        /**
         * Transaction system trace audit number (stan_no).
         */
        @SerializedName("stan_no")
        @Expose
        private String stanNo;

        /**
         * Type of Transaction (typeoftxn).
         */
        @SerializedName("typeoftxn")
        @Expose
        private String typeOfTxn;

        /**
         * ID of the Request (id).
         */
        @SerializedName("id")
        @Expose
        private String id;

        /**
         * RRN of the transaction (rrn).
         */
        @SerializedName("rrn")
        @Expose
        private String rrn;

        /**
         * Error Code (error_code).
         */
        @SerializedName("error_code")
        @Expose
        private String errorCode;

        /**
         * Bank Message for the Transaction (bankmessage).
         */
        @SerializedName("bankmessage")
        @Expose
        private String bankMessage;

        public String getBankMessage() {
            return bankMessage;
        }

        public String getBcId() {
            return bcId;
        }

        /**
         * Error code from "error_code", returned as raw text, or null when the key is absent.
         */
        public String getErrorCode() {
            return errorCode;
        }

        public String getId() {
            return id;
        }

        public String getRrn() {
            return rrn;
        }

        public String getStanNo() {
            return stanNo;
        }

        /**
         * Record-level status, read from a different key than the response-level statusCode and
         * never reconciled with it here.
         */
        public String getStatus() {
            return status;
        }

        public String getTypeOfTxn() {
            return typeOfTxn;
        }

        public void setBankMessage(String bankMessage) {
            this.bankMessage = bankMessage;
        }

        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setStanNo(String stanNo) {
            this.stanNo = stanNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Setters only assign; null or empty input is stored as given.
         */
        public void setTypeOfTxn(String typeOfTxn) {
            this.typeOfTxn = typeOfTxn;
        }
    }
}
