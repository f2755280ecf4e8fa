/*
 * Models a statement response. Gson sets statusCode and message from the top-level JSON and turns
 * each object in the "Data" array into an AccountStatementRecord. Each record holds one
 * transaction's identifiers, status, amount, balance text, business correspondent details and
 * timestamp. Nothing here validates or converts values: every field is a String copied from the
 * JSON, and an absent key leaves its field null. Every field carries @Expose, so a Gson instance
 * that excludes fields without @Expose still reads all of them.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents an account statement response.
 */
public class AccountStatementResponse {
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
     * List of records for the account statement (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<AccountStatementRecord> data = null;

    /**
     * Returns the live list, not a copy; it is null when "Data" is absent or null and empty for an
     * empty array, so callers need both checks before indexing.
     */
    public List<AccountStatementRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status code is text, so compare it with equals rather than ==; a numeric JSON code like
     * 200 is stored as "200".
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Stores the given reference without copying, so later edits to that list change what getData
     * returns.
     */
    public void setData(List<AccountStatementRecord> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * One statement line. Its trace-number key is "stan_no", not the "stanno" used at the top
     * level of AccessTokenResponse and CashWithdrawalResponse, and each class reads only its own
     * spelling.
     */
    public class AccountStatementRecord {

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
         * Balance details (balance_details).
         */
        @SerializedName("balance_details")
        @Expose
        private String balanceDetails;

        /**
         * Transaction Amount (txnamount).
         */
        @SerializedName("txnamount")
        @Expose
        private String txnAmount;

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
         * Setters exist for every field of the record, so a record can be built by hand with the
         * same shape Gson produces from JSON.
         */
        public void setCustomerAadharNo(String customerAadharNo) {
            this.customerAadharNo = customerAadharNo;
        }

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
         * The parameter name differs from the field only in case, so the assignment goes through
         * this.txnAmount; the JSON key is "txnamount".
         */
        public void setTxnAmount(String txnamount) {
            this.txnAmount = txnamount;
        }

        /**
         * Returns the raw "balance_details" text; no parsing into amounts happens in this class.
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
         * Returns the "customeraadharno" text unchanged; this class applies no formatting or
         * masking.
         */
        public String getCustomerAadharNo() {
            return customerAadharNo;
        }

        /**
         * "dt" is kept as a plain String, so sorting records by it compares text, not points in
         * time, unless the caller parses it first.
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

        public String getTxnStatus() {
            return txnStatus;
        }

        /**
         * The amount stays a String even when the JSON sends a number, so any arithmetic needs an
         * explicit parse first.
         */
        public String getTxnAmount() {
            return txnAmount;
        }
        /**
         * Like every setter here, it assigns without checks, so null or empty values are stored as
         * given.
         */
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

        /**
         * Custom numbers are stored exactly as passed; no trimming or format rules are enforced.
         */
        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

    }

}
