/*
 * Maps a JSON reply with top-level "message" and "statuscode" plus a "Data" array whose elements
 * become BalanceData records. Each record carries identifiers such as iin, stan_no and rrn, bank
 * status text, the bc* fields, customer fields and a mini statement string. Gson creates one
 * BalanceData per array element and assigns fields by key. The keys mix snake_case ("stan_no",
 * "txn_status", "balance_details", "uidai_code") with run-together lowercase ("custno", "bccode"),
 * so each must be copied exactly when fields are added. All values stay as strings, and setters
 * exist for building or altering records in Java.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceResponse {
    /**
     * A JSON string, number or boolean under these keys is read into the String fields as text. An
     * object or array under a String-typed key makes Gson fail the whole parse.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * This is null, not an empty list, when the reply lacks "Data" (matched with a capital D).
     * Check before indexing: getData().get(0) throws on a null list and also on an empty one.
     */
    @SerializedName("Data")
    @Expose
    private List<BalanceData> data = null;

    public List<BalanceData> getData() {
        return data;
    }

    public void setData(List<BalanceData> data) {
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
     * One record per "Data" element. Nothing here enforces which keys are present, so any getter
     * may return null when its key was absent from the reply.
     */
    public class BalanceData {
        @SerializedName("iin")
        @Expose
        private String iin;
        @SerializedName("stan_no")
        @Expose
        private String stanNo;
        @SerializedName("rrn")
        @Expose
        private String rrn;
        @SerializedName("txn_status")
        @Expose
        private String txnStatus;
        @SerializedName("bankstatuscode")
        @Expose
        private String bankStatusCode;
        @SerializedName("balance_details")
        @Expose
        private String balanceDetails;
        @SerializedName("custno")
        @Expose
        private String custNo;
        @SerializedName("bccode")
        @Expose
        private String bcCode;
        @SerializedName("bcmobile")
        @Expose
        private String bcMobile;
        @SerializedName("bcemail")
        @Expose
        private String bcEmail;
        @SerializedName("bcloc")
        @Expose
        private String bcLoc;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        /**
         * Named dt in both the JSON and Java. The text is stored as received and is not
         * interpreted as a date.
         */
        @SerializedName("dt")
        @Expose
        private String dt;
        @SerializedName("bankmessage")
        @Expose
        private String bankMessage;
        @SerializedName("terminalid")
        @Expose
        private String terminalId;
        @SerializedName("uidai_code")
        @Expose
        private String uidaiCode;
        /**
         * Stored exactly as the reply gives it; this class applies no masking or formatting.
         */
        @SerializedName("customeraadharno")
        @Expose
        private String customerAadharNo;
        @SerializedName("customername")
        @Expose
        private String customerName;
        @SerializedName("refid")
        @Expose
        private String refId;
        /**
         * The statement rows as the text of a JSON array of {date, narration, amount, txnType}, the
         * form KotakMiniStatement reads from its "ministatement" extra.
         */
        @SerializedName("ministatement")
        @Expose
        private String miniStatement;

        /**
         * Only a getter is offered, so within this class the value can come only from
         * deserializing the "ministatement" key. It is returned as unparsed text, and the reader
         * must parse it.
         */
        public String getMiniStatement() {
            return miniStatement;
        }

        /**
         * Each setter overwrites only its own field, with no format or null check, and setters and
         * getters can be called in any order.
         */
        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public void setCustomerAadharNo(String customerAadharNo) {
            this.customerAadharNo = customerAadharNo;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }

        public void setRefId(String refId) {
            this.refId = refId;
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

        public void setUidaiCode(String uidaiCode) {
            this.uidaiCode = uidaiCode;
        }

        /**
         * Returns the "balance_details" text unparsed; any arithmetic or formatting of it is left
         * to the caller.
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

        public String getCustomerAadharNo() {
            return customerAadharNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDt() {
            return dt;
        }

        public String getIin() {
            return iin;
        }

        public String getRefId() {
            return refId;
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

        public String getUidaiCode() {
            return uidaiCode;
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

    }
}
