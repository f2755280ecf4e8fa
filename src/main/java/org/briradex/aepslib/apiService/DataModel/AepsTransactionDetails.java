package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one transaction record. Every value, amounts and dates included, is kept as the
 * raw JSON string. A key missing from the response leaves its field null, so callers must
 * null-check and parse these themselves.
 */
public class AepsTransactionDetails {

    @SerializedName("bcname")
    @Expose
    private String bcName;
    @SerializedName("bankmessage")
    @Expose
    private String bankMessage;
    @SerializedName("UIDAI_Code")
    @Expose
    private String uidaiCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    /**
     * The date is stored as sent, and no format is enforced here.
     */
    @SerializedName("dt")
    @Expose
    private String date;
    @SerializedName("Terminal_id")
    @Expose
    private String terminalId;
    @SerializedName("agent_Id")
    @Expose
    private String agentId;
    @SerializedName("Bc_name")
    @Expose
    private String bankCorrespondentName;
    @SerializedName("state_add")
    @Expose
    private String stateAddress;
    @SerializedName("RRN")
    @Expose
    private String rrn;
    @SerializedName("Stan_no")
    @Expose
    private String stanNo;
    @SerializedName("txn_status")
    @Expose
    private String txnStatus;
    /**
     * The amount is kept as text so the server's value passes through unchanged. Convert it to a
     * number only where it is used, and allow for null or non-numeric input.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * The three ch_wd_* keys map one-to-one to chWd12, chWd13 and chWd14, so keep the numeric
     * suffixes aligned when editing.
     */
    @SerializedName("ch_wd_12")
    @Expose
    private String chWd12;
    @SerializedName("ch_wd_13")
    @Expose
    private String chWd13;
    @SerializedName("ch_wd_14")
    @Expose
    private String chWd14;
    @SerializedName("Fixed_Value")
    @Expose
    private String fixedValue;
    @SerializedName("IIN")
    @Expose
    private String iin;
    @SerializedName("Processing_code")
    @Expose
    private String processingCode;
    @SerializedName("Response_code")
    @Expose
    private String responseCode;
    @SerializedName("Balance_Details")
    @Expose
    private String balanceDetails;
    @SerializedName("To_Account")
    @Expose
    private String toAccount;
    @SerializedName("CashWithdrawal_data")
    @Expose
    private String cashWithdrawalData;
    @SerializedName("CustNo")
    @Expose
    private String custNo;
    @SerializedName("bccode")
    @Expose
    private String bcCode;
    @SerializedName("bcmobile")
    @Expose
    private String bcMobile;
    @SerializedName("bcemail")
    @Expose
    private String bcEmail;
    @SerializedName("bcloc")
    @Expose
    private String bcLocation;

    /**
     * These accessors are plain pass-throughs with no validation: setters accept null and empty
     * strings alike.
     */
    public String getToAccount() {
        return toAccount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getUidaiCode() {
        return uidaiCode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalanceDetails(String balanceDetails) {
        this.balanceDetails = balanceDetails;
    }

    public void setBankMessage(String bankMessage) {
        this.bankMessage = bankMessage;
    }

    public void setBankCorrespondentName(String bankCorrespondentName) {
        this.bankCorrespondentName = bankCorrespondentName;
    }

    public void setBcCode(String bcCode) {
        this.bcCode = bcCode;
    }

    public void setBcEmail(String bcEmail) {
        this.bcEmail = bcEmail;
    }

    public void setBcLocation(String bcLocation) {
        this.bcLocation = bcLocation;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public void setCashWithdrawalData(String cashWithdrawalData) {
        this.cashWithdrawalData = cashWithdrawalData;
    }

    public void setChWd12(String chWd12) {
        this.chWd12 = chWd12;
    }

    public void setChWd13(String chWd13) {
        this.chWd13 = chWd13;
    }

    public void setChWd14(String chWd14) {
        this.chWd14 = chWd14;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProcessingCode(String processingCode) {
        this.processingCode = processingCode;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStanNo(String stanNo) {
        this.stanNo = stanNo;
    }

    public void setStateAddress(String stateAddress) {
        this.stateAddress = stateAddress;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setUidaiCode(String uidaiCode) {
        this.uidaiCode = uidaiCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalanceDetails() {
        return balanceDetails;
    }

    public String getBankMessage() {
        return bankMessage;
    }

    public String getBankCorrespondentName() {
        return bankCorrespondentName;
    }

    public String getBcCode() {
        return bcCode;
    }

    public String getBcEmail() {
        return bcEmail;
    }

    public String getBcLocation() {
        return bcLocation;
    }

    public String getBcMobile() {
        return bcMobile;
    }

    public String getBcName() {
        return bcName;
    }

    public String getCashWithdrawalData() {
        return cashWithdrawalData;
    }

    public String getChWd12() {
        return chWd12;
    }

    public String getChWd13() {
        return chWd13;
    }

    public String getChWd14() {
        return chWd14;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getDate() {
        return date;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public String getIin() {
        return iin;
    }

    public String getMessage() {
        return message;
    }

    public String getProcessingCode() {
        return processingCode;
    }

    public String getRrn() {
        return rrn;
    }


    public String getResponseCode() {
        return responseCode;
    }


    public String getStanNo() {
        return stanNo;
    }


    public String getStateAddress() {
        return stateAddress;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
