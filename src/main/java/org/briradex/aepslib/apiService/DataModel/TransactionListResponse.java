/*
 * Maps a JSON reply with the same envelope as BankTransactionResponse ("message", "statuscode",
 * "stanno", "bankcode", "bankstatus", "description", "Data"), whose array elements become
 * TransactionData rows. The row keys match BankTransactionResponse's rows except that "amount" is
 * absent and a "transactions" key is present, held as one string. Gson fills fields by their
 * annotated keys, every value stays as text, and nothing is parsed or checked here. The types are
 * written as java.lang.String throughout, which is the same type as plain String.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionListResponse {
    /**
     * As in the other envelopes, "message" is stored as errorMessage whether or not the reply
     * succeeded.
     */
    @SerializedName("message")
    @Expose
    private java.lang.String errorMessage;
    @SerializedName("statuscode")
    @Expose
    private java.lang.String statusCode;
    @SerializedName("stanno")
    @Expose
    private java.lang.String stanNo;
    @SerializedName("bankcode")
    @Expose
    private java.lang.String bankCode;
    @SerializedName("bankstatus")
    @Expose
    private java.lang.String bankStatus;
    @SerializedName("description")
    @Expose
    private java.lang.String description;
    /**
     * This is null when the "Data" key is missing and an empty list when it is an empty array, so
     * callers reading rows need to handle both.
     */
    @SerializedName("Data")
    @Expose
    private List<TransactionData> data = null;

    public java.lang.String getBankCode() {
        return bankCode;
    }

    public void setBankCode(java.lang.String bankCode) {
        this.bankCode = bankCode;
    }

    public java.lang.String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(java.lang.String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public List<TransactionData> getData() {
        return data;
    }

    public void setData(List<TransactionData> data) {
        this.data = data;
    }

    public java.lang.String getDescription() {
        return description;
    }
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public java.lang.String getErrorMessage() {
        return errorMessage;
    }
    public void setErrorMessage(java.lang.String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public java.lang.String getStanNo() {
        return stanNo;
    }
    public void setStanNo(java.lang.String stanNo) {
        this.stanNo = stanNo;
    }
    public java.lang.String getStatusCode() {
        return statusCode;
    }
    public void setStatusCode(java.lang.String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * One row per "Data" element, and any getter may return null for a key the server left out.
     */
    public class TransactionData {
        @SerializedName("trantype")
        @Expose
        private java.lang.String transactionType;
        @SerializedName("terminalid")
        @Expose
        private java.lang.String terminalId;
        @SerializedName("aadhaarid")
        @Expose
        private java.lang.String aadhaarId;
        @SerializedName("customername")
        @Expose
        private java.lang.String customerName;
        /**
         * availablebalance is kept as received text. A JSON number 1200.00 is stored as "1200.00",
         * trailing zeros included.
         */
        @SerializedName("availablebalance")
        @Expose
        private java.lang.String availableBalance;
        @SerializedName("stan")
        @Expose
        private java.lang.String stan;
        @SerializedName("rrn")
        @Expose
        private java.lang.String rrn;
        @SerializedName("uidaiauthcode")
        @Expose
        private java.lang.String uidaiAuthCode;
        /**
         * transactions must arrive as a JSON string; a number or boolean is read as its text. If
         * the server sends an array or object here, Gson throws and the whole reply fails to
         * parse. Any structure inside the string is left for the caller to parse.
         */
        @SerializedName("transactions")
        @Expose
        private java.lang.String transactions;
        @SerializedName("code")
        @Expose
        private java.lang.String code;
        @SerializedName("description")
        @Expose
        private java.lang.String description;
        @SerializedName("status")
        @Expose
        private java.lang.String status;
        @SerializedName("bcname")
        @Expose
        private java.lang.String bcName;
        /**
         * txndate keeps the server's format untouched.
         */
        @SerializedName("txndate")
        @Expose
        private java.lang.String txnDate;
        @SerializedName("bclocation")
        @Expose
        private java.lang.String bcLocation;

        /**
         * Setters overwrite single fields with no validation, and a row's setters and getters can
         * be called in any order.
         */
        public void setTransactions(java.lang.String transactions) {
            this.transactions = transactions;
        }

        public void setTransactionType(java.lang.String transactionType) {
            this.transactionType = transactionType;
        }

        public void setTxnDate(java.lang.String txnDate) {
            this.txnDate = txnDate;
        }

        public void setUidaiAuthCode(java.lang.String uidaiAuthCode) {
            this.uidaiAuthCode = uidaiAuthCode;
        }

        public java.lang.String getAadhaarId() {
            return aadhaarId;
        }

        public void setAadhaarId(java.lang.String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        public java.lang.String getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(java.lang.String availableBalance) {
            this.availableBalance = availableBalance;
        }

        public java.lang.String getBcLocation() {
            return bcLocation;
        }

        public void setBcLocation(java.lang.String bcLocation) {
            this.bcLocation = bcLocation;
        }

        public java.lang.String getBcName() {
            return bcName;
        }

        public void setBcName(java.lang.String bcName) {
            this.bcName = bcName;
        }

        public java.lang.String getCode() {
            return code;
        }

        public void setCode(java.lang.String code) {
            this.code = code;
        }

        public java.lang.String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(java.lang.String customerName) {
            this.customerName = customerName;
        }

        public java.lang.String getDescription() {
            return description;
        }

        public void setDescription(java.lang.String description) {
            this.description = description;
        }

        public java.lang.String getRrn() {
            return rrn;
        }

        public void setRrn(java.lang.String rrn) {
            this.rrn = rrn;
        }

        public java.lang.String getStan() {
            return stan;
        }

        public void setStan(java.lang.String stan) {
            this.stan = stan;
        }

        public java.lang.String getStatus() {
            return status;
        }

        public void setStatus(java.lang.String status) {
            this.status = status;
        }

        public java.lang.String getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(java.lang.String terminalId) {
            this.terminalId = terminalId;
        }

        public java.lang.String getTransactions() {
            return transactions;
        }

        public java.lang.String getTransactionType() {
            return transactionType;
        }

        public java.lang.String getTxnDate() {
            return txnDate;
        }

        public java.lang.String getUidaiAuthCode() {
            return uidaiAuthCode;
        }

    }
}
