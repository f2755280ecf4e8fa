package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson envelope for a list response: a message, a status code and a list of entries. All keys are
 * lowercase except "Data", which is capitalized, and the case must match the server exactly.
 */
public class AepsListResponse implements Serializable {


    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * This is null when "Data" is absent or JSON null, and an empty list when the server sends [].
     * Code that iterates it must handle both cases.
     */
    @SerializedName("Data")
    @Expose
    private List<MiniStatementEntry> data = null;
    private static final long serialVersionUID = -1918598367838765867L;

    public List<MiniStatementEntry> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getData.
     */
    public void setData(List<MiniStatementEntry> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * This is a non-static inner class. Creating one directly needs an enclosing instance, as in
     * outer.new MiniStatementEntry().
     */
    public class MiniStatementEntry implements Serializable
    {

        @SerializedName("stan_no")
        @Expose
        private String stanNo;
        @SerializedName("bcloc")
        @Expose
        private String bcLocation;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        @SerializedName("rrn")
        @Expose
        private String rrn;
        @SerializedName("dt")
        @Expose
        private String date;
        @SerializedName("txn_status")
        @Expose
        private String txnStatus;
        @SerializedName("bankmessage")
        @Expose
        private String bankMessage;
        @SerializedName("terminalid")
        @Expose
        private String terminalId;
        /**
         * The key is spelled "customeraadharno" while the field name differs. Only the key string
         * binds, so keep it exactly as the server spells it.
         */
        @SerializedName("customeraadharno")
        @Expose
        private String customerAadhaarNo;
        @SerializedName("uidai_code")
        @Expose
        private String uidaiCode;
        @SerializedName("bankstatuscode")
        @Expose
        private String bankStatusCode;
        /**
         * The same applies to "ministatment". The statement arrives as a single string, not a
         * list.
         */
        @SerializedName("ministatment")
        @Expose
        private String miniStatement;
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
        @SerializedName("iin")
        @Expose
        private String iin;
        /**
         * Fixes the Java serialization stream version of this entry. Changing it makes previously
         * serialized entries fail to read back, with InvalidClassException.
         */
        private final static long serialVersionUID = 4398455849858300628L;

        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public void setCustomerAadhaarNo(String customerAadhaarNo) {
            this.customerAadhaarNo = customerAadhaarNo;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }

        public void setMiniStatement(String miniStatement) {
            this.miniStatement = miniStatement;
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

        public String getBcLocation() {
            return bcLocation;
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

        public String getCustomerAadhaarNo() {
            return customerAadhaarNo;
        }

        public String getDate() {
            return date;
        }

        public String getIin() {
            return iin;
        }

        public String getMiniStatement() {
            return miniStatement;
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

        public void setBcLocation(String bcLocation) {
            this.bcLocation = bcLocation;
        }

        public void setBcMobile(String bcMobile) {
            this.bcMobile = bcMobile;
        }
    }


}
