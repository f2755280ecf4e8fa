/*
 * Holds a cash-withdrawal reply. The top level carries status, message, trace number, bank code
 * and status, and a description. Gson turns the "Data" array into CashWithdrawalRecord entries
 * holding transaction type, terminal, Aadhaar id, customer name, amount, available balance, trace
 * and reference numbers, auth code, response code, description, status, correspondent name and
 * location, and date. All values are Strings taken verbatim from the JSON, and an absent key
 * leaves its field null. Key names come only from @SerializedName, so renaming Java fields is safe
 * but editing an annotation string breaks parsing of that value.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response received from the cash withdrawal API.
 */
public class CashWithdrawalResponse {
    /**
     * Status code of the response(statuscode).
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
     * Transaction system trace audit number (stanno).
     */
    @SerializedName("stanno")
    @Expose
    private String stanNo;

    /**
     * Bank Code (bankcode).
     */
    @SerializedName("bankcode")
    @Expose
    private String bankCode;

    /**
     * Bank Status (bankstatus).
     */
    @SerializedName("bankstatus")
    @Expose
    private String bankStatus;

    /**
     * Description of the API call (description).
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * List of records for the cash withdrawal (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<CashWithdrawalRecord> data = null;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    /**
     * Returns the stored list itself; it is null when "Data" is absent, so check for null and for
     * emptiness before taking the first record.
     */
    public List<CashWithdrawalRecord> getData() {
        return data;
    }

    /**
     * The top-level "description". Each record has its own separate "description" key, so reading
     * one never yields the other.
     */
    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The top-level trace number from "stanno". Each record also carries one under "stan", and
     * nothing here checks that they match.
     */
    public String getStanNo() {
        return stanNo;
    }

    /**
     * Textual status code; compare with equals, since a numeric JSON code arrives as its digits in
     * a String.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public void setData(List<CashWithdrawalRecord> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Field txnType is filled from the JSON key "trantype", not "txntype"; the annotation, not the
     * field name, decides which key is read.
     */
    public class CashWithdrawalRecord {
        /**
         * Transaction Type (trantype).
         */
        @SerializedName("trantype")
        @Expose
        private String txnType;

        /**
         * Terminal ID (terminalid).
         */
        @SerializedName("terminalid")
        @Expose
        private String terminalId;

        /**
         * Aadhaar ID (aadhaarid).
         */
        @SerializedName("aadhaarid")
        @Expose
        private String aadhaarId;

        /**
         * Name of the customer (customername).
         */
        @SerializedName("customername")
        @Expose
        private String customerName;

        /**
         * Amount (amount).
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * Available Balance (availablebalance).
         */
        @SerializedName("availablebalance")
        @Expose
        private String availableBalance;

        /**
         * Stan ID (stan).
         */
        @SerializedName("stan")
        @Expose
        private String stan;

        /**
         * Rrn ID (rrn).
         */
        @SerializedName("rrn")
        @Expose
        private String rrn;

        /**
         * UIDAI Auth Code (uidaiauthcode).
         */
        @SerializedName("uidaiauthcode")
        @Expose
        private String uidaiAuthCode;

        /**
         * Response Code (code).
         */
        @SerializedName("code")
        @Expose
        private String code;

        /**
         * Description (description).
         */
        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Status (status).
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * BC Name (bcname).
         */
        @SerializedName("bcname")
        @Expose
        private String bcName;

        /**
         * Txn Date (txndate).
         */
        @SerializedName("txndate")
        @Expose
        private String txnDate;

        /**
         * BC Location (bclocation).
         */
        @SerializedName("bclocation")
        @Expose
        private String bcLocation;

        /**
         * Setters assign directly with no validation; every field has one, so a record can be
         * assembled by hand in the same shape as a parsed one.
         */
        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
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

        /**
         * The amount is text; a JSON number is read into this String, so arithmetic requires
         * parsing it first.
         */
        public String getAmount() {
            return amount;
        }

        /**
         * Available balance is likewise raw text from "availablebalance", with no conversion or
         * rounding applied.
         */
        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getBcLocation() {
            return bcLocation;
        }

        public String getBcName() {
            return bcName;
        }

        /**
         * Record-level response code from "code", kept apart from getStatus(); both are text and
         * neither is interpreted here.
         */
        public String getCode() {
            return code;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDescription() {
            return description;
        }

        public String getRrn() {
            return rrn;
        }

        public String getStan() {
            return stan;
        }

        public String getStatus() {
            return status;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getTxnDate() {
            return txnDate;
        }

        /**
         * Returns the "uidaiauthcode" value as received, or null when the key is absent.
         */
        public String getUidaiAuthCode() {
            return uidaiAuthCode;
        }

        /**
         * Stores the Aadhaar id exactly as given; no masking or format check is done.
         */
        public void setAadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAvailableBalance(String availableBalance) {
            this.availableBalance = availableBalance;
        }

        public void setBcLocation(String bcLocation) {
            this.bcLocation = bcLocation;
        }

        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        /**
         * Last setter; like the rest, passing null clears the field.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
