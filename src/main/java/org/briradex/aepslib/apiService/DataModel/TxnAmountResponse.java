/*
 * Maps a JSON reply with "message", "statuscode" and a "Data" array of TxnAmountData records. The
 * record keys are those of BalanceResponse's BalanceData with "txnamount" added and no
 * "ministatement", so the same snake_case and run-together spellings apply ("stan_no",
 * "txn_status", "balance_details", "custno", "bccode"). Gson fills one record per array element.
 * All values stay as strings, and this class neither parses amounts nor checks status.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TxnAmountResponse {
    /**
     * These keys are lowercase, unlike MessageStatusResponse's "Message" and "StatusCode". Gson
     * does not fold case, so the two classes cannot read each other's status and message keys.
     */
    @SerializedName("message")
    @Expose
    private java.lang.String message;
    @SerializedName("statuscode")
    @Expose
    private java.lang.String statusCode;
    /**
     * This is null if the reply lacks "Data", so callers must test for null and for an empty list
     * before using the first record.
     */
    @SerializedName("Data")
    @Expose
    private List<TxnAmountData> data = null;

    public List<TxnAmountData> getData() {
        return data;
    }

    public void setData(List<TxnAmountData> data) {
        this.data = data;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public java.lang.String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(java.lang.String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * One record per "Data" element. Which fields are filled depends entirely on the reply, so any
     * getter can return null.
     */
    public class TxnAmountData {
        @SerializedName("iin")
        @Expose
        private java.lang.String iin;
        @SerializedName("stan_no")
        @Expose
        private java.lang.String stanNo;
        @SerializedName("rrn")
        @Expose
        private java.lang.String rrn;
        /**
         * txn_status and bankstatuscode are separate keys stored independently; nothing here
         * derives one from the other.
         */
        @SerializedName("txn_status")
        @Expose
        private java.lang.String txnStatus;
        @SerializedName("bankstatuscode")
        @Expose
        private java.lang.String bankStatusCode;
        @SerializedName("balance_details")
        @Expose
        private java.lang.String balanceDetails;
        /**
         * txnamount and balance_details are kept as text. A JSON number such as 500 is stored as
         * "500" and an absent key as null, so numeric use needs a parse that handles both.
         */
        @SerializedName("txnamount")
        @Expose
        private java.lang.String txnAmount;
        @SerializedName("custno")
        @Expose
        private java.lang.String custNo;
        @SerializedName("bccode")
        @Expose
        private java.lang.String bcCode;
        @SerializedName("bcmobile")
        @Expose
        private java.lang.String bcMobile;
        @SerializedName("bcemail")
        @Expose
        private java.lang.String bcEmail;
        @SerializedName("bcloc")
        @Expose
        private java.lang.String bcLoc;
        @SerializedName("bcname")
        @Expose
        private java.lang.String bcName;
        @SerializedName("dt")
        @Expose
        private java.lang.String dt;
        @SerializedName("bankmessage")
        @Expose
        private java.lang.String bankMessage;
        @SerializedName("terminalid")
        @Expose
        private java.lang.String terminalId;
        @SerializedName("uidai_code")
        @Expose
        private java.lang.String uidaiCode;
        @SerializedName("customeraadharno")
        @Expose
        private java.lang.String customerAadharNo;
        @SerializedName("customername")
        @Expose
        private java.lang.String customerName;
        @SerializedName("refid")
        @Expose
        private java.lang.String refId;

        /**
         * Setters overwrite one field each without validation, and they can build a record by hand
         * in any order.
         */
        public void setBcName(java.lang.String bcName) {
            this.bcName = bcName;
        }

        public void setBcMobile(java.lang.String bcMobile) {
            this.bcMobile = bcMobile;
        }

        public void setCustNo(java.lang.String custNo) {
            this.custNo = custNo;
        }

        public void setCustomerAadharNo(java.lang.String customerAadharNo) {
            this.customerAadharNo = customerAadharNo;
        }

        public void setCustomerName(java.lang.String customerName) {
            this.customerName = customerName;
        }

        public void setDt(java.lang.String dt) {
            this.dt = dt;
        }

        public void setIin(java.lang.String iin) {
            this.iin = iin;
        }

        public void setRefId(java.lang.String refId) {
            this.refId = refId;
        }

        public void setRrn(java.lang.String rrn) {
            this.rrn = rrn;
        }

        public void setStanNo(java.lang.String stanNo) {
            this.stanNo = stanNo;
        }

        public void setTerminalId(java.lang.String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTxnStatus(java.lang.String txnStatus) {
            this.txnStatus = txnStatus;
        }

        public void setTxnAmount(java.lang.String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setUidaiCode(java.lang.String uidaiCode) {
            this.uidaiCode = uidaiCode;
        }

        public java.lang.String getBalanceDetails() {
            return balanceDetails;
        }

        public java.lang.String getBankMessage() {
            return bankMessage;
        }

        public java.lang.String getBankStatusCode() {
            return bankStatusCode;
        }

        public java.lang.String getBcCode() {
            return bcCode;
        }

        public java.lang.String getBcEmail() {
            return bcEmail;
        }

        public java.lang.String getBcLoc() {
            return bcLoc;
        }

        public java.lang.String getBcMobile() {
            return bcMobile;
        }

        public java.lang.String getBcName() {
            return bcName;
        }

        public java.lang.String getCustNo() {
            return custNo;
        }

        public java.lang.String getCustomerAadharNo() {
            return customerAadharNo;
        }

        public java.lang.String getCustomerName() {
            return customerName;
        }

        public java.lang.String getDt() {
            return dt;
        }

        public java.lang.String getIin() {
            return iin;
        }

        public java.lang.String getRefId() {
            return refId;
        }

        public java.lang.String getRrn() {
            return rrn;
        }

        public java.lang.String getStanNo() {
            return stanNo;
        }

        public java.lang.String getTerminalId() {
            return terminalId;
        }

        public java.lang.String getTxnStatus() {
            return txnStatus;
        }

        /**
         * Returns the "txnamount" text as received; converting or formatting the amount is left to
         * the caller.
         */
        public java.lang.String getTxnAmount() {
            return txnAmount;
        }

        public java.lang.String getUidaiCode() {
            return uidaiCode;
        }

        /**
         * Like the other setters, this one replaces the stored text outright without checking
         * whether it is numeric.
         */
        public void setBalanceDetails(java.lang.String balanceDetails) {
            this.balanceDetails = balanceDetails;
        }
        public void setBankMessage(java.lang.String bankMessage) {
            this.bankMessage = bankMessage;
        }
        public void setBankStatusCode(java.lang.String bankStatusCode) {
            this.bankStatusCode = bankStatusCode;
        }
        public void setBcCode(java.lang.String bcCode) {
            this.bcCode = bcCode;
        }
        public void setBcEmail(java.lang.String bcEmail) {
            this.bcEmail = bcEmail;
        }
        public void setBcLoc(java.lang.String bcLoc) {
            this.bcLoc = bcLoc;
        }

    }
}
