/*
 * Holds one account-statement entry that Gson fills from JSON, with each @SerializedName naming
 * the JSON key its field is read from. Gson writes the private fields by reflection, so parsing
 * needs no setters, and a key absent from the JSON leaves its String field null. Every parsed
 * value, money included, is kept as text and handed back unparsed by the getters. The two double
 * fields have no JSON key named on them, and callers can store values there after parsing through
 * their setters. Setters on several money fields also let callers replace parsed values.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class AccountStatement {

    /**
     * Held as a String, so a JSON number under this key is kept as its text rather than rejected.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("payid")
    private String payId;
    @SerializedName("refno")
    private String refNo;
    @SerializedName("username")
    private String username;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("sendername")
    private String senderName;
    /**
     * Balances are text, so any arithmetic on them needs a parse first, and that parse fails on
     * null or on text that is not a number.
     */
    @SerializedName("openingbal")
    private String openingBalance;
    @SerializedName("closingbal")
    private String closingBalance;
    @SerializedName("number")
    private String number;
    @SerializedName("trans_type")
    private String transType;
    @SerializedName("product")
    private String product;
    @SerializedName("amount")
    private String amount;
    @SerializedName("charge")
    private String charge;
    @SerializedName("profit")
    private String profit;
    @SerializedName("balance")
    private String balance;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("status")
    private String status;
    @SerializedName("rtype")
    private String rType;
    @SerializedName("providername")
    private String providerName;
    @SerializedName("provider_id")
    private String providerId;
    @SerializedName("api_id")
    private String apiId;
    @SerializedName("gst")
    private String gst;
    @SerializedName("tds")
    private String tds;

    private double closingAmount;
    private double showAmount;

    /**
     * Each setter stores the value as given, null included, replacing whatever Gson parsed into
     * that field.
     */
    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setClosingAmount(double closingAmount) {
        this.closingAmount = closingAmount;
    }

    public void setClosingBalance(String closingbalance) {
        this.closingBalance = closingbalance;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setOpeningBalance(String openingbalance) {
        this.openingBalance = openingbalance;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * Touches no String field; showAmount is separate state that is read back only through
     * getShowAmount.
     */
    public void setShowAmount(double showAmount) {
        this.showAmount = showAmount;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public String getAmount() {
        return amount;
    }

    public String getApiId() {
        return apiId;
    }

    public String getBalance() {
        return balance;
    }

    public String getCharge() {
        return charge;
    }

    public double getClosingAmount() {
        return closingAmount;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGst() {
        return gst;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getPayId() {
        return payId;
    }

    public String getProduct() {
        return product;
    }

    public String getProfit() {
        return profit;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRType() {
        return rType;
    }

    public String getSenderName() {
        return senderName;
    }

    public double getShowAmount() {
        return showAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTds() {
        return tds;
    }

    public String getTransType() {
        return transType;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUsername() {
        return username;
    }
}
