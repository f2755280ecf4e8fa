/*
 * Models a transaction-record lookup reply. Gson fills statusCode and message and maps each "Data"
 * object to a TxnRecordEntry carrying status, correspondent id, trace and reference numbers,
 * transaction type, request id, error code and bank message. All values are Strings taken verbatim
 * from the JSON, and an absent key leaves its field null. Key names live only in @SerializedName,
 * so renaming Java members does not affect parsing.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response received from the get transaction record API.
 */
public class TxnRecordResponse {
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
     * List of data for the record entry (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<TxnRecordEntry> data = null;

    /**
     * Returns the stored list itself; it is null when "Data" is absent and empty for an empty
     * array, so check both before reading an entry.
     */
    public List<TxnRecordEntry> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status code is text; compare with equals rather than ==.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<TxnRecordEntry> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Its eight keys match TxnStatusRecord exactly, so the same JSON object parses into either
     * class with identical field values.
     */
    public class TxnRecordEntry {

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
         * Error code from "error_code", kept as text and not interpreted here; it is null when the
         * key is missing.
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
         * Entry-level status, separate from the response-level statusCode; nothing here checks
         * that the two agree.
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
         * Like the other setters, it assigns without validation, so null clears the field.
         */
        public void setTypeOfTxn(String typeOfTxn) {
            this.typeOfTxn = typeOfTxn;
        }
    }
}
