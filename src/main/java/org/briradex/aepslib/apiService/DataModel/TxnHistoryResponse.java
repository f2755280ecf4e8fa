/*
 * Models a transaction-history reply. Gson fills statusCode and message and maps each "Data"
 * object to a TxnHistoryRecord of 23 String fields covering request id, reference and trace
 * numbers, terminal, amount, type, date, status, correspondent, contact, bank, customer and
 * account details. Nothing is converted or validated: values are copied as text, and a key absent
 * from the JSON leaves its field null. @SerializedName alone fixes the JSON key names, so renaming
 * Java members is safe while changing an annotation string silently stops that value from being
 * read.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response received from the get transaction details API.
 */
public class TxnHistoryResponse {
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
     * List of data for the transaction entry (Data).
     */
    @SerializedName("Data")
    @Expose
    private List<TxnHistoryRecord> data = null;

    /**
     * Returns the live list, not a copy; it is null when "Data" is missing, so guard against null
     * and empty before iterating.
     */
    public List<TxnHistoryRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Held as text; compare with equals, since a numeric JSON status is read in as its digits.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<TxnHistoryRecord> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * One history row. Some keys use underscores ("cp_id", "stan_no", "trnx_date", "bc_id",
     * "bc_loc", "to_account") and others do not ("custmobile", "typeoftxn", "mhreferid"), so each
     * annotation must match the server's spelling exactly.
     */
    public class TxnHistoryRecord {

        /**
         * ID of the Request (id).
         */
        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Business Correspondent Name (bcname).
         */
        @SerializedName("bcname")
        @Expose
        private String bcName;

        /**
         * Control Point ID (cp_id).
         */
        @SerializedName("cp_id")
        @Expose
        private String cpId;

        /**
         * Customer Mobile Number (custmobile).
         */
        @SerializedName("custmobile")
        @Expose
        private String custMobile;

        /**
         * RRN of the transaction (rrn).
         */
        @SerializedName("rrn")
        @Expose
        private String rrn;

        /**
         * Transaction system trace audit number (stan_no).
         */
        @SerializedName("stan_no")
        @Expose
        private String stanNo;

        /**
         * Terminal ID (tid).
         */
        @SerializedName("tid")
        @Expose
        private String tid;

        /**
         * Transaction Amount (amount).
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * Type of Transaction (typeoftxn).
         */
        @SerializedName("typeoftxn")
        @Expose
        private String typeOfTxn;

        /**
         * Transaction date and time (trnx_date).
         */
        @SerializedName("trnx_date")
        @Expose
        private String trnxDate;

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
         * Email ID (emailid).
         */
        @SerializedName("emailid")
        @Expose
        private String emailId;

        /**
         * Phone number 1 (phone1).
         */
        @SerializedName("phone1")
        @Expose
        private String phone1;

        /**
         * BC Location (bc_loc).
         */
        @SerializedName("bc_loc")
        @Expose
        private String bcLoc;

        /**
         * Bank Name (bankname).
         */
        @SerializedName("bankname")
        @Expose
        private String bankName;

        /**
         * Remarks on the transaction (remarks).
         */
        @SerializedName("remarks")
        @Expose
        private String remarks;

        /**
         * Customer Name (custname).
         */
        @SerializedName("custname")
        @Expose
        private String custName;

        /**
         * MH Refer ID (mhreferid).
         */
        @SerializedName("mhreferid")
        @Expose
        private String mhReferId;

        /**
         * Aadhar (aadhar).
         */
        @SerializedName("aadhar")
        @Expose
        private String aadhar;

        /**
         * ToAccount (to_account).
         */
        @SerializedName("to_account")
        @Expose
        private String toAccount;

        /**
         * User-defined field 4 (udf4).
         */
        @SerializedName("udf4")
        @Expose
        private String udf4;

        /**
         * Customer Aadhar Number (customeraadharno).
         */
        @SerializedName("customeraadharno")
        @Expose
        private String customerAadharNo;

        /**
         * Setters only assign; nothing trims, validates or normalises the values.
         */
        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public void setBcLoc(String bcLoc) {
            this.bcLoc = bcLoc;
        }

        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustMobile(String custMobile) {
            this.custMobile = custMobile;
        }

        /**
         * Customer numbers come from two separate keys, "aadhar" and "customeraadharno", held in
         * two fields; setting one never updates the other.
         */
        public void setCustomerAadharNo(String customerAadharNo) {
            this.customerAadharNo = customerAadharNo;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMhReferId(String mhReferId) {
            this.mhReferId = mhReferId;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * Stores the "to_account" value as given; no format check is applied.
         */
        public void setToAccount(String toAccount) {
            this.toAccount = toAccount;
        }

        /**
         * The transaction date stays a String, so callers that sort or filter by date must parse
         * it themselves.
         */
        public void setTrnxDate(String trnxDate) {
            this.trnxDate = trnxDate;
        }

        public void setTypeOfTxn(String typeOfTxn) {
            this.typeOfTxn = typeOfTxn;
        }

        /**
         * Stores the "udf4" value verbatim; this class attaches no meaning to it.
         */
        public void setUdf4(String udf4) {
            this.udf4 = udf4;
        }

        public void setAadhar(String aadhar) {
            this.aadhar = aadhar;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns the "aadhar" key's text, distinct from getCustomerAadharNo().
         */
        public String getAadhar() {
            return aadhar;
        }

        /**
         * The amount is text; a numeric JSON value arrives in this String, so parse it before
         * doing arithmetic.
         */
        public String getAmount() {
            return amount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBcId() {
            return bcId;
        }

        public String getBcLoc() {
            return bcLoc;
        }

        public String getBcName() {
            return bcName;
        }

        public String getCpId() {
            return cpId;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustMobile() {
            return custMobile;
        }

        public String getCustomerAadharNo() {
            return customerAadharNo;
        }

        public String getEmailId() {
            return emailId;
        }

        /**
         * Request id from "id", held as a String even when the server sends a number.
         */
        public String getId() {
            return id;
        }

        public String getMhReferId() {
            return mhReferId;
        }

        public String getPhone1() {
            return phone1;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRrn() {
            return rrn;
        }

        public String getStanNo() {
            return stanNo;
        }

        /**
         * Record-level status from "status", separate from the response-level statusCode and never
         * compared with it here.
         */
        public String getStatus() {
            return status;
        }

        /**
         * Terminal id from the short key "tid".
         */
        public String getTid() {
            return tid;
        }

        public String getToAccount() {
            return toAccount;
        }

        public String getTrnxDate() {
            return trnxDate;
        }

        public String getTypeOfTxn() {
            return typeOfTxn;
        }

        /**
         * Returns the "udf4" text, or null when the key was absent.
         */
        public String getUdf4() {
            return udf4;
        }
    }
}
