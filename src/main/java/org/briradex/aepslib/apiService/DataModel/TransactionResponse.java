/*
 * Holds a transaction reply as Gson binds it: a message, a status code and one TransactionDetail
 * object under the lowercase key data. TransactionDetail carries twenty string fields of receipt
 * data, including minidata as one raw string. TransactionDetailResponse types its data field as
 * this same nested class, so a field or key change here alters how both replies parse. Callers
 * read getData() and then the detail's getters, checking for null because a missing key leaves
 * that field null.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A numeric statuscode arrives as text, so compare it as a string.
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * A single object under lowercase data; if an array arrives under this key, Gson fails the
     * whole parse.
     */
    @SerializedName("data")
    @Expose
    private TransactionDetail data;

    /**
     * Returns the stored detail itself, so edits through it change this response.
     */
    public TransactionDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(TransactionDetail data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Non-static inner class, so creating one by hand needs an enclosing response, as in
     * response.new TransactionDetail(); TransactionDetailResponse names it as
     * TransactionResponse.TransactionDetail.
     */
    public class TransactionDetail {

        @SerializedName("bankiin")
        @Expose
        private String bankIin;
        @SerializedName("stanno")
        @Expose
        private String stanNo;
        /**
         * A single reference under rrn, where the Eldevex records hold bankrrn and fprrn
         * separately.
         */
        @SerializedName("rrn")
        @Expose
        private String rrn;
        @SerializedName("bankmessage")
        @Expose
        private String bankMessage;
        @SerializedName("bankcode")
        @Expose
        private String bankCode;
        @SerializedName("merchantcode")
        @Expose
        private String merchantCode;
        @SerializedName("merchantmobile")
        @Expose
        private String merchantMobile;
        @SerializedName("aadharnumber")
        @Expose
        private String aadharNumber;
        @SerializedName("transactiontype")
        @Expose
        private String transactionType;
        @SerializedName("transactiondatetime")
        @Expose
        private String transactionDateTime;
        /**
         * transactionAmount is the only camel-case key here and must keep that case to bind; the
         * value is text, so parse it before any arithmetic.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * Balance as sent, unparsed; a blank value fails only when the caller converts it.
         */
        @SerializedName("availablebalance")
        @Expose
        private String availableBalance;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        /**
         * The key custmoremobile binds customerMobile; only the key string must match the server.
         */
        @SerializedName("custmoremobile")
        @Expose
        private String customerMobile;
        @SerializedName("bankname")
        @Expose
        private String bankName;
        @SerializedName("bcloc")
        @Expose
        private String bcLocation;
        @SerializedName("cpemailid")
        @Expose
        private String cpEmailId;
        @SerializedName("cpmobile")
        @Expose
        private String cpMobile;
        @SerializedName("bankerrorcode")
        @Expose
        private String bankErrorCode;
        /**
         * minidata is held as one string: JSON text, numbers or booleans bind as text, but an
         * array or object here makes Gson fail the whole parse. MiniStatementResponse reads the
         * same key as a typed list.
         */
        @SerializedName("minidata")
        @Expose
        private String miniData;


        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBcLocation(String bcLocation) {
            this.bcLocation = bcLocation;
        }

        public void setBcName(String bcName) {
            this.bcName = bcName;
        }

        public void setCpEmailId(String cpEmailId) {
            this.cpEmailId = cpEmailId;
        }

        public void setCpMobile(String cpMobile) {
            this.cpMobile = cpMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setMerchantMobile(String merchantMobile) {
            this.merchantMobile = merchantMobile;
        }

        /**
         * Setters only assign; Gson writes fields directly and never calls them.
         */
        public void setMiniData(String miniData) {
            this.miniData = miniData;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setStanNo(String stanNo) {
            this.stanNo = stanNo;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionDateTime(String transactionDateTime) {
            this.transactionDateTime = transactionDateTime;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankErrorCode() {
            return bankErrorCode;
        }

        public String getBankIin() {
            return bankIin;
        }

        public String getBankMessage() {
            return bankMessage;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBcLocation() {
            return bcLocation;
        }

        public String getBcName() {
            return bcName;
        }

        public String getCpEmailId() {
            return cpEmailId;
        }

        public String getCpMobile() {
            return cpMobile;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantMobile() {
            return merchantMobile;
        }

        /**
         * Returns the raw minidata text without parsing it, so any structure inside must be parsed
         * by the caller.
         */
        public String getMiniData() {
            return miniData;
        }

        public String getRrn() {
            return rrn;
        }

        public String getStanNo() {
            return stanNo;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setAadharNumber(String aadharNumber) {
            this.aadharNumber = aadharNumber;
        }

        public void setAvailableBalance(String availableBalance) {
            this.availableBalance = availableBalance;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankErrorCode(String bankErrorCode) {
            this.bankErrorCode = bankErrorCode;
        }

        public void setBankIin(String bankIin) {
            this.bankIin = bankIin;
        }

        public void setBankMessage(String bankMessage) {
            this.bankMessage = bankMessage;
        }
    }
}
