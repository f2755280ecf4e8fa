/*
 * Holds one transaction row that Gson fills from JSON, plus two doubles and three setters that let
 * callers add or replace values after parsing. Fields without @SerializedName are matched only by
 * their own names. Text fields left out of the JSON stay null, and numeric ones stay 0.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class TransactionDetail {
    /**
     * id is an int, so Gson accepts a JSON integer or numeric string and leaves 0 when the key is
     * missing. A fraction or other text fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("payid")
    private String payId;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("refno")
    private String refNo;
    /**
     * Kept as the text received, with no format check.
     */
    @SerializedName("aadhar")
    private String aadhar;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("username")
    private String username;
    @SerializedName("rtype")
    private String rType;
    @SerializedName("bank")
    private String bank;
    @SerializedName("type")
    private String type;
    @SerializedName("aepstype")
    private String aepsType;
    @SerializedName("product")
    private String product;
    @SerializedName("amount")
    private String amount;
    @SerializedName("charge")
    private String charge;
    @SerializedName("balance")
    private String balance;
    @SerializedName("via")
    private String via;
    @SerializedName("remark")
    private String remark;
    @SerializedName("transtype")
    private String transType;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("status")
    private String status;
    @SerializedName("apicode")
    private String apiCode;
    @SerializedName("gst")
    private String gst;
    @SerializedName("tds")
    private String tds;

    /**
     * Neither double has a JSON key named on it. Each stays 0.0 unless the JSON has a key spelled
     * exactly like the field or a setter runs.
     */
    private double closingAmount;
    private double showAmount;

    /**
     * Overwrites the parsed gst text with the given value, null included.
     */
    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setShowAmount(double showAmount) {
        this.showAmount = showAmount;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getAepsType() {
        return aepsType;
    }

    public String getAmount() {
        return amount;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getBalance() {
        return balance;
    }

    public String getBank() {
        return bank;
    }

    public String getCharge() {
        return charge;
    }

    /**
     * Returns 0.0 both before setClosingAmount is called and after it stores a real zero.
     */
    public double getClosingAmount() {return closingAmount;}

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGst() {
        return gst;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayId() {
        return payId;
    }

    public String getProduct() {
        return product;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getRType() {
        return rType;
    }

    public double getShowAmount() {return showAmount;}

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

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getVia() {
        return via;
    }

    /**
     * The only writer of closingAmount besides Gson's match on the field name.
     */
    public void  setClosingAmount(double closingAmount) {
        this.closingAmount = closingAmount;
    }
}
