package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope with lowercase "message", "statuscode" and "data". Note that "data" is lowercase
 * here but capitalized in AepsListResponse.
 */
public class AepsDataResponse {
    
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * This is typed as TransactionResponse.TransactionDetail, not as the TransactionReceipt
     * declared below. A "data" object is parsed with that type's mapping.
     */
    @SerializedName("data")
    @Expose
    private TransactionResponse.TransactionDetail data;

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
     * A non-static inner class holding one receipt's fields. Creating one outside this class needs
     * an enclosing AepsDataResponse instance. Every value is a raw string and is null when its key
     * is absent.
     */
    public class TransactionReceipt {

        @SerializedName("bankiin")
        @Expose
        private String bankIin;
        @SerializedName("stanno")
        @Expose
        private String stanNo;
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
        private String aadhaarNumber;
        @SerializedName("transactiontype")
        @Expose
        private String transactionType;
        /**
         * The date-time is kept as sent, with no parsing or time zone handling here.
         */
        @SerializedName("transactiondatetime")
        @Expose
        private String transactionDateTime;
        /**
         * "transactionAmount" is the only camel-cased key in this class, while every other key is
         * lowercase. Gson matching is case-sensitive, so do not normalize it.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * The balance, like the amount, is a string: parse it where used and allow for null or
         * non-numeric text.
         */
        @SerializedName("availablebalance")
        @Expose
        private String availableBalance;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        /**
         * The key is spelled "custmoremobile", which differs from the field name. The key string
         * is what binds, so keep it exactly as written.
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
         * The mini-statement data arrives as one string, and any structure inside it is left to
         * the caller.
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

        public String getAadhaarNumber() {
            return aadhaarNumber;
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

        public void setAadhaarNumber(String aadhaarNumber) {
            this.aadhaarNumber = aadhaarNumber;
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
