/*
 * Models a balance-inquiry reply. Gson fills the top-level statusCode and message and maps each
 * "Data" object to a BalanceRecord carrying trace and reference numbers, transaction and bank
 * status, balance text, business correspondent details, terminal, customer identifiers and
 * timestamp. Every value is a String taken verbatim from the JSON, and a missing key leaves its
 * field null. Only the @SerializedName values define the JSON key names, so Java fields can be
 * renamed without changing parsing.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response received from the balance inquiry API.
 */
public class BalanceInquiryResponse {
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
     * List of records for the balance inquiry (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<BalanceRecord> data = null;

    /**
     * Returns the live list, not a copy; it is null when "Data" is missing, so check for null and
     * for an empty list before reading the first record.
     */
    public List<BalanceRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status code is held as text; compare it with equals, since a JSON number such as 200 is
     * read in as "200".
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<BalanceRecord> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Uses the same JSON keys as AccountStatementRecord but has no "txnamount" field. Gson skips
     * unknown keys, so a statement-shaped object parsed into this class simply drops the amount.
     */
    public class BalanceRecord {

        /**
         * Issuer Identification Number (iin).
         */
        @SerializedName("iin")
        @Expose
        private String iin;

        /**
         * Transaction system trace audit number (stan_no).
         */
        @SerializedName("stan_no")
        @Expose
        private String stanNo;

        /**
         * RRN of the transaction (rrn).
         */
        @SerializedName("rrn")
        @Expose
        private String rrn;

        /**
         * Transaction Status (txn_status).
         */
        @SerializedName("txn_status")
        @Expose
        private String txnStatus;

        /**
         * Bank Status code for the Transaction (bankstatuscode).
         */
        @SerializedName("bankstatuscode")
        @Expose
        private String bankStatusCode;

        /**
         * Details on balance inquiry (balance_details).
         */
        @SerializedName("balance_details")
        @Expose
        private String balanceDetails;

        /**
         * Customer number (custno).
         */
        @SerializedName("custno")
        @Expose
        private String custNo;

        /**
         * Business Correspondent Code (bccode).
         */
        @SerializedName("bccode")
        @Expose
        private String bcCode;

        /**
         * Business Correspondent mobile number (bcmobile).
         */
        @SerializedName("bcmobile")
        @Expose
        private String bcMobile;

        /**
         * Business Correspondent Email ID (bcemail).
         */
        @SerializedName("bcemail")
        @Expose
        private String bcEmail;

        /**
         * Business Correspondent location (bcloc).
         */
        @SerializedName("bcloc")
        @Expose
        private String bcLoc;

        /**
         * Business Correspondent Name (bcname).
         */
        @SerializedName("bcname")
        @Expose
        private String bcName;

        /**
         * Transaction date and time (dt).
         */
        @SerializedName("dt")
        @Expose
        private String dt;

        /**
         * Bank Message for the Transaction (bankmessage).
         */
        @SerializedName("bankmessage")
        @Expose
        private String bankMessage;

        /**
         * Terminal ID (terminalid).
         */
        @SerializedName("terminalid")
        @Expose
        private String terminalId;

        /**
         * Customer Aadhar Number (customeraadharno).
         */
        @SerializedName("customeraadharno")
        @Expose
        private String customerAadharNo;

        /**
         * Setters only assign; values set by hand must already be in the server's text form
         * because nothing trims or validates them.
         */
        public void setDt(String dt) {
            this.dt = dt;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setStanNo(String stanNo) {
            this.stanNo = stanNo;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        /**
         * Returns the "balance_details" text untouched; any extraction of a numeric balance from
         * it is left to the caller.
         */
        public String getBalanceDetails() {
            return balanceDetails;
        }

        public String getBankMessage() {
            return bankMessage;
        }

        public String getBankStatusCode() {
            return bankStatusCode;
        }

        public String getBcCode() {
            return bcCode;
        }

        public String getBcEmail() {
            return bcEmail;
        }

        public String getBcLoc() {
            return bcLoc;
        }

        public String getBcMobile() {
            return bcMobile;
        }

        public String getBcName() {
            return bcName;
        }

        public String getCustNo() {
            return custNo;
        }

        /**
         * Returns the "customeraadharno" value unchanged; no masking happens here.
         */
        public String getCustomerAadharNo() {
            return customerAadharNo;
        }

        /**
         * "dt" is plain text, so ordering records by it compares strings, not instants, unless the
         * caller parses it first.
         */
        public String getDt() {
            return dt;
        }

        public String getIin() {
            return iin;
        }

        public String getRrn() {
            return rrn;
        }

        public String getStanNo() {
            return stanNo;
        }

        public String getTerminalId() {
            return terminalId;
        }

        /**
         * Record-level status read from "txn_status". It comes from a different key than the
         * response-level statusCode, and nothing here keeps the two consistent.
         */
        public String getTxnStatus() {
            return txnStatus;
        }

        public void setBalanceDetails(String balanceDetails) {
            this.balanceDetails = balanceDetails;
        }

        public void setBankMessage(String bankMessage) {
            this.bankMessage = bankMessage;
        }

        public void setBankStatusCode(String bankStatusCode) {
            this.bankStatusCode = bankStatusCode;
        }

        public void setBcCode(String bcCode) {
            this.bcCode = bcCode;
        }

        public void setBcEmail(String bcEmail) {
            this.bcEmail = bcEmail;
        }

        public void setBcLoc(String bcLoc) {
            this.bcLoc = bcLoc;
        }

        public void setBcMobile(String bcMobile) {
            this.bcMobile = bcMobile;
        }

        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        /**
         * Last of the setters; a null argument simply clears the field.
         */
        public void setCustomerAadharNo(String customerAadharNo) {
            this.customerAadharNo = customerAadharNo;
        }


    }
}
