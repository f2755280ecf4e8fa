/*
 * Holds a transaction-detail reply as Gson binds it: a message, a status code and one object under
 * the lowercase key data. That object is parsed as TransactionResponse.TransactionDetail, so the
 * receipt shape for this reply is defined in that other class and any change there changes what is
 * read here. Also declares TransactionReceipt, which binds the same nineteen receipt keys as
 * TransactionDetail but has no minidata field. Gson fills fields from the @SerializedName keys
 * directly; the accessors take no part in parsing.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetailResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Held as text; a numeric JSON statuscode arrives as its string form.
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * Because the type is TransactionResponse.TransactionDetail, minidata is read as a string
     * here; an array or object under minidata makes Gson fail the whole parse, and a single array
     * or object under data does the same, since data expects an object.
     */
    @SerializedName("data")
    @Expose
    private TransactionResponse.TransactionDetail data;

    /**
     * Returns the stored detail object itself, or null when the data key was absent or null.
     */
    public TransactionResponse.TransactionDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(TransactionResponse.TransactionDetail data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing response, as in
     * response.new TransactionReceipt(); its keys match TransactionDetail one for one, minus
     * minidata.
     */
    public class TransactionReceipt {
        @SerializedName("bankiin")
        @Expose
        private String bankIin;
        @SerializedName("stanno")
        @Expose
        private String stanNo;
        /**
         * One reference number under rrn, unlike the Eldevex records, which carry two separate
         * reference strings.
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
         * This key alone is camel-case, and matching is exact, so it must stay transactionAmount
         * to bind.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * Balance is kept as text, unparsed; convert it before any numeric use.
         */
        @SerializedName("availablebalance")
        @Expose
        private String availableBalance;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        /**
         * The key custmoremobile binds customerMobile; the key, not the field name, has to match
         * the server.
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
        /**
         * bankErrorCode is a separate field from bankMessage and bankCode, so a caller showing a
         * failure may need to read all three.
         */
        @SerializedName("bankerrorcode")
        @Expose
        private String bankErrorCode;

        /**
         * Setters only assign and are not called by Gson during parsing.
         */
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

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
