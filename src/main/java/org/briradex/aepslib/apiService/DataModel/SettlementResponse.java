/*
 * Holds a settlement reply as Gson binds it: a message, a status code and a list of
 * SettlementRecord entries under the key Data. Each record holds twenty-three string fields taken
 * straight from the JSON keys in @SerializedName, several of which differ from the field names.
 * Nothing is parsed into numbers or dates, so amounts, limits, fees and dates reach the caller as
 * raw text. A caller reads getData() and then each record's getters, checking for null at each
 * level.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettlementResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * statuscode is text; a numeric JSON value arrives as its string form.
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * Key matching is case-sensitive: a lowercase data key, an absent key or a JSON null leave
     * this list null.
     */
    @SerializedName("Data")
    @Expose
    private List<SettlementRecord> data = null;

    /**
     * Returns the stored list, not a copy, so removing or adding records through it alters the
     * response.
     */
    public List<SettlementRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<SettlementRecord> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public class SettlementRecord {

        /**
         * The key id binds recordId and the key id1 binds secondaryId; binding follows the key
         * strings, so these fields can be renamed only if the keys stay the same.
         */
        @SerializedName("id")
        @Expose
        private String recordId;
        @SerializedName("agentcode")
        @Expose
        private String agentCode;
        @SerializedName("id1")
        @Expose
        private String secondaryId;
        @SerializedName("bc_id")
        @Expose
        private String bcId;
        /**
         * The key is spelled avail_limt and must stay exactly that way to bind; the value is text,
         * so callers parse it before comparing.
         */
        @SerializedName("avail_limt")
        @Expose
        private String availableLimit;
        /**
         * Amount as text; any arithmetic with txnFee needs both parsed first, and a blank value
         * fails at that step.
         */
        @SerializedName("txn_amt")
        @Expose
        private String txnAmount;
        @SerializedName("redeemtype")
        @Expose
        private String redeemType;
        /**
         * status is copied as sent; no check limits it to known values, so callers must handle any
         * string, including null.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("pipe")
        @Expose
        private String pipe;
        @SerializedName("utr")
        @Expose
        private String utr;
        /**
         * The keys refernceid and refernceno bind referenceId and referenceNo; the key spelling
         * must match the server for the value to arrive.
         */
        @SerializedName("refernceid")
        @Expose
        private String referenceId;
        @SerializedName("refernceno")
        @Expose
        private String referenceNo;
        @SerializedName("returnid")
        @Expose
        private String returnId;
        /**
         * Approval date and approver are plain strings with no parsing; a record may come without
         * them, leaving null.
         */
        @SerializedName("approveddate")
        @Expose
        private String approvedDate;
        @SerializedName("approvedby")
        @Expose
        private String approvedBy;
        @SerializedName("txndate")
        @Expose
        private String txnDate;
        @SerializedName("txnfee")
        @Expose
        private String txnFee;
        @SerializedName("accountno")
        @Expose
        private String accountNo;
        @SerializedName("ifsccode")
        @Expose
        private String ifscCode;
        @SerializedName("bankname")
        @Expose
        private String bankName;
        /**
         * The key di binds dataIdentifier; only the key string affects parsing.
         */
        @SerializedName("di")
        @Expose
        private String dataIdentifier;
        @SerializedName("settlementreferid")
        @Expose
        private String settlementReferId;
        @SerializedName("accholdername")
        @Expose
        private String accHolderName;

        /**
         * The setters only assign fields; Gson writes fields directly, so these run only when code
         * edits a record by hand.
         */
        public void setApprovedBy(String approvedBy) {
            this.approvedBy = approvedBy;
        }

        public void setApprovedDate(String approvedDate) {
            this.approvedDate = approvedDate;
        }

        public void setAvailableLimit(String availableLimit) {
            this.availableLimit = availableLimit;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public void setDataIdentifier(String dataIdentifier) {
            this.dataIdentifier = dataIdentifier;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setSecondaryId(String secondaryId) {
            this.secondaryId = secondaryId;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setPipe(String pipe) {
            this.pipe = pipe;
        }

        public void setRedeemType(String redeemType) {
            this.redeemType = redeemType;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public void setReturnId(String returnId) {
            this.returnId = returnId;
        }

        public void setSettlementReferId(String settlementReferId) {
            this.settlementReferId = settlementReferId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setTxnDate(String txnDate) {
            this.txnDate = txnDate;
        }

        public void setTxnFee(String txnFee) {
            this.txnFee = txnFee;
        }

        public void setUtr(String utr) {
            this.utr = utr;
        }

        /**
         * Every getter returns null for a key that was missing from the reply.
         */
        public String getAccHolderName() {
            return accHolderName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getApprovedBy() {
            return approvedBy;
        }

        public String getApprovedDate() {
            return approvedDate;
        }

        public String getAvailableLimit() {
            return availableLimit;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBcId() {
            return bcId;
        }

        public String getDataIdentifier() {
            return dataIdentifier;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getSecondaryId() {
            return secondaryId;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getPipe() {
            return pipe;
        }

        public String getRedeemType() {
            return redeemType;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getReferenceNo() {
            return referenceNo;
        }

        public String getReturnId() {
            return returnId;
        }

        public String getSettlementReferId() {
            return settlementReferId;
        }

        public String getStatus() {
            return status;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnFee() {
            return txnFee;
        }

        public String getUtr() {
            return utr;
        }

        public void setAccHolderName(String accHolderName) {
            this.accHolderName = accHolderName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }
    }
}
