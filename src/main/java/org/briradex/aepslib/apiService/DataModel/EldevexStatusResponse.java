/*
 * Holds a parsed status reply as Gson binds it: a message, a status code and a list of records
 * under the key Data, each record an EldevexStatusRecord of twelve string fields. Gson writes the
 * fields straight from the JSON keys named in @SerializedName, so the getters and setters are
 * never called during parsing, and logic added to them would not run on a parse. Every field
 * carries @Expose, so a Gson built to skip unannotated fields reads the same keys as a default
 * one.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EldevexStatusResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * statuscode is held as text, and Gson also accepts a JSON number here, so a reply of 200
     * binds as "200"; compare it as a string, not a number.
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * Key matching is case-sensitive, so a reply using lowercase data leaves this list null, as do
     * a missing key or a JSON null; check for null before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<EldevexStatusRecord> data = null;

    /**
     * Returns the stored list itself, so a caller that adds or removes records changes this
     * response.
     */
    public List<EldevexStatusRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(List<EldevexStatusRecord> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Same fields and keys as EldevexTransactionResponse.EldevexTransactionRecord. It is a
     * distinct type, though, so an instance of one cannot be passed where the other is expected.
     */
    public class EldevexStatusRecord {

        /**
         * Binding goes by the key string, not the field name, so the field can be renamed but the
         * key must stay exactly as the server sends it. The record is a non-static inner class, so
         * building one by hand needs an enclosing response, as in response.new
         * EldevexStatusRecord().
         */
        @SerializedName("fingpaytransactionid")
        @Expose
        private String eldevexTransactionId;
        @SerializedName("cdpkid")
        @Expose
        private String cdpkId;
        @SerializedName("bankrrn")
        @Expose
        private String bankRrn;
        @SerializedName("fprrn")
        @Expose
        private String fpRrn;
        @SerializedName("stan")
        @Expose
        private String stan;
        @SerializedName("merchanttranid")
        @Expose
        private String merchantTranId;
        @SerializedName("responsecode")
        @Expose
        private String responseCode;
        @SerializedName("responsemessage")
        @Expose
        private String responseMessage;
        @SerializedName("accountnumber")
        @Expose
        private String accountNumber;
        @SerializedName("mobilenumber")
        @Expose
        private String mobileNumber;
        @SerializedName("beneficiaryname")
        @Expose
        private String beneficiaryName;
        @SerializedName("transactiontimestamp")
        @Expose
        private String transactionTimestamp;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankRrn() {
            return bankRrn;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getCdpkId() {
            return cdpkId;
        }

        public String getEldevexTransactionId() {
            return eldevexTransactionId;
        }

        public String getFpRrn() {
            return fpRrn;
        }

        public String getMerchantTranId() {
            return merchantTranId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getStan() {
            return stan;
        }

        public String getTransactionTimestamp() {
            return transactionTimestamp;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankRrn(String bankRrn) {
            this.bankRrn = bankRrn;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setCdpkId(String cdpkId) {
            this.cdpkId = cdpkId;
        }

        public void setEldevexTransactionId(String eldevexTransactionId) {
            this.eldevexTransactionId = eldevexTransactionId;
        }

        public void setFpRrn(String fpRrn) {
            this.fpRrn = fpRrn;
        }

        public void setMerchantTranId(String merchantTranId) {
            this.merchantTranId = merchantTranId;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public void setTransactionTimestamp(String transactionTimestamp) {
            this.transactionTimestamp = transactionTimestamp;
        }
    }
}
