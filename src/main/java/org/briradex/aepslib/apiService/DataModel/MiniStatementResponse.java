/*
 * Holds a mini-statement reply as Gson binds it: a message, a status code and one
 * MiniStatementDetail object under the lowercase key data. That detail carries receipt-style
 * string fields plus minidata, a list of MiniStatementEntry rows each holding a date, a type, an
 * amount and a narration. A caller walks getData(), then getMiniData(), then each entry's getters,
 * and each step can return null if the server omitted that key. Gson fills the fields directly
 * from the keys in @SerializedName, so none of the setters run during parsing.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniStatementResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A numeric statuscode is read as its text, so callers compare strings.
     */
    @SerializedName("statuscode")
    @Expose
    private String statusCode;
    /**
     * Lowercase data holding a single object: if the server sends an array under this key, Gson
     * cannot begin an object there and the whole parse fails with a JsonSyntaxException.
     */
    @SerializedName("data")
    @Expose
    private MiniStatementDetail data;

    public MiniStatementDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(MiniStatementDetail data) {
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
     * response.new MiniStatementEntry().
     */
    public class MiniStatementEntry {

        @SerializedName("date")
        @Expose
        private String date;
        /**
         * This key is camel-case while the detail's keys are lowercase; matching is exact, so a
         * txntype key would leave this field null.
         */
        @SerializedName("txnType")
        @Expose
        private String txnType;
        /**
         * amount is kept as text, so arithmetic needs a parse first, and a blank or non-numeric
         * value fails at that parse rather than here.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("narration")
        @Expose
        private String narration;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getNarration() {
            return narration;
        }

        public String getTxnType() {
            return txnType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }
    }

    /**
     * Same receipt keys as TransactionResponse.TransactionDetail, except that minidata is a typed
     * list here rather than a plain string; a change to the shared receipt shape has to be made in
     * both classes.
     */
    public class MiniStatementDetail {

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
        private String aadharNumber;
        @SerializedName("transactiontype")
        @Expose
        private String transactionType;
        @SerializedName("transactiondatetime")
        @Expose
        private String transactionDateTime;
        /**
         * transactionAmount is the one camel-case key in this class; it must stay in that case to
         * bind.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * The balance is text as sent, with no numeric parsing, so callers must convert it before
         * any comparison.
         */
        @SerializedName("availablebalance")
        @Expose
        private String availableBalance;
        @SerializedName("bcname")
        @Expose
        private String bcName;
        /**
         * The key custmoremobile binds the field customerMobile; the key string, not the field
         * name, must match what the server sends.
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
         * Stays null, not an empty list, when minidata is missing or null; when present, Gson
         * fills the list in the order of the JSON array.
         */
        @SerializedName("minidata")
        @Expose
        private List<MiniStatementEntry> miniData = null;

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
         * Setters only assign; Gson bypasses them, so they matter only for code that builds or
         * edits a detail by hand.
         */
        public void setMiniData(List<MiniStatementEntry> miniData) {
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
         * Returns the stored list itself, so changes made by the caller show up in this detail.
         */
        public List<MiniStatementEntry> getMiniData() {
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
