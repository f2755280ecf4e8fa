/*
 * Maps a JSON reply with the same envelope keys as BankStatusResponse ("message", "statuscode",
 * "stanno", "bankcode", "bankstatus", "description") and a "Data" array of BankTransactionData
 * rows. Gson builds one row per array element and sets each field by its annotated key. Several
 * Java names differ from their keys, for example trantype becomes transactionType and
 * uidaiauthcode becomes uidaiAuthCode, so the annotation, not the field name, ties a field to the
 * reply. Amounts, balances and dates all stay as strings, and no field is checked or derived here.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankTransactionResponse {
    /**
     * "message" is stored in errorMessage whatever its content, as in BankStatusResponse.
     */
    @SerializedName("message")
    @Expose
    private String errorMessage;
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    @SerializedName("stanno")
    @Expose
    private String stanNo;
    @SerializedName("bankcode")
    @Expose
    private String bankCode;
    @SerializedName("bankstatus")
    @Expose
    private String bankStatus;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is left null when the reply has no "Data" key, while an empty array gives an empty
     * list. Callers therefore need both checks before reading the first row.
     */
    @SerializedName("Data")
    @Expose
    private List<BankTransactionData> data = null;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public List<BankTransactionData> getData() {
        return data;
    }

    public void setData(List<BankTransactionData> data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getStanNo() {
        return stanNo;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * A row's status, code and description are kept separately from the envelope's bankstatus,
     * statuscode and description. Both levels are stored as sent, and nothing here makes them
     * agree.
     */
    public class BankTransactionData {
        @SerializedName("trantype")
        @Expose
        private String transactionType;
        @SerializedName("terminalid")
        @Expose
        private String terminalId;
        @SerializedName("aadhaarid")
        @Expose
        private String aadhaarId;
        @SerializedName("customername")
        @Expose
        private String customerName;
        /**
         * amount and availablebalance are held as text. A JSON number under these keys is accepted
         * as its literal form, so 150.5 becomes "150.5", and turning it back into a number is the
         * caller's job.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("availablebalance")
        @Expose
        private String availableBalance;
        @SerializedName("stan")
        @Expose
        private String stan;
        @SerializedName("rrn")
        @Expose
        private String rrn;
        @SerializedName("uidaiauthcode")
        @Expose
        private String uidaiAuthCode;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        /**
         * txndate is stored as sent with no parsing, so its format is whatever the server uses.
         */
        @SerializedName("txndate")
        @Expose
        private String txnDate;
        @SerializedName("bclocation")
        @Expose
        private String bcLocation;

        /**
         * Setters only overwrite single fields with no validation, so a row built in Java can hold
         * any mix of null and filled values.
         */
        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTxnDate(String txnDate) {
            this.txnDate = txnDate;
        }

        public void setUidaiAuthCode(String uidaiAuthCode) {
            this.uidaiAuthCode = uidaiAuthCode;
        }

        public String getAadhaarId() {
            return aadhaarId;
        }

        public void setAadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(String availableBalance) {
            this.availableBalance = availableBalance;
        }

        public String getBcLocation() {
            return bcLocation;
        }

        public void setBcLocation(String bcLocation) {
            this.bcLocation = bcLocation;
        }

        public String getBcName() {
            return bcName;
        }

        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRrn() {
            return rrn;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public String getStan() {
            return stan;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getUidaiAuthCode() {
            return uidaiAuthCode;
        }

    }
}
