/*
 * Holds a parsed transaction reply as Gson binds it: a message, a status code and a list under the
 * key Data, whose entries are EldevexTransactionRecord objects of string fields. Data flows from
 * the JSON keys named in @SerializedName directly into the fields; the accessors play no part in
 * parsing. A caller goes from getData() to each record's getters, and any level may be null when
 * the server leaves a key out.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EldevexTransactionResponse {

        /**
         * message is stored as sent and nothing here interprets it, so success or failure has to
         * be decided from statusCode or the record fields.
         */
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Gson turns a numeric statuscode into its text form, so "0" and 0 in the JSON both arrive
         * here as the string "0".
         */
        @SerializedName("statuscode")
        @Expose
        private String statusCode;
        /**
         * The capital D matters: Gson matches keys exactly, so a lowercase data key, a missing key
         * or a JSON null all leave this list null.
         */
        @SerializedName("Data")
        @Expose
        private List<EldevexTransactionRecord> data = null;

        /**
         * Hands back the stored list, not a copy; edits made through it change this response.
         */
        public List<EldevexTransactionRecord> getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setData(List<EldevexTransactionRecord> data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * One record. It holds two separate reference strings, bankrrn and fprrn, so any code that
         * shows or matches a reference must choose one explicitly. The field set is identical to
         * EldevexStatusResponse.EldevexStatusRecord, so a change to the server shape must be made
         * in both.
         */
        public class EldevexTransactionRecord {

            /**
             * The JSON key and the field name differ; only the key string controls binding, so
             * renaming the field is harmless but changing the key breaks parsing.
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
            /**
             * Each record has its own responsecode and responsemessage, separate from the outer
             * statuscode and message, so one reply can carry a top-level status and different
             * per-record results.
             */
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
            /**
             * The timestamp stays as the server's text; no date parsing happens here, so format
             * handling is up to the caller.
             */
            @SerializedName("transactiontimestamp")
            @Expose
            private String transactionTimestamp;

            /**
             * Every getter returns null for a key the server left out.
             */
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
