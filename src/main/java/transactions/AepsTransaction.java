/*
 * Holds one transaction row that Gson fills from JSON by the key in each @SerializedName. There
 * are no setters, so after parsing the values change only through reflection, and a missing key
 * leaves its field null. Amounts, charge, balance and the profit fields stay as text for callers
 * to parse.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class AepsTransaction {
    @SerializedName("id")
    private String id;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("provider_id")
    private String providerId;
    @SerializedName("api_id")
    private String apiId;
    @SerializedName("rtype")
    private String rType;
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
    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a string gives String, a
     * number gives Double, an object gives a map, an array gives a list, and null leaves it null.
     */
    @SerializedName("remark")
    private Object remark;
    @SerializedName("transtype")
    private String transType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("type")
    private String type;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("status")
    private String status;
    /**
     * The three profit fields are independent text values; nothing here relates them to each
     * other, to charge or to amount.
     */
    @SerializedName("disprofit")
    private String disProfit;
    @SerializedName("mdprofit")
    private String mdProfit;
    @SerializedName("wprofit")
    private String wProfit;

    public String getAepsType() {
        return aepsType;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisProfit() {
        return disProfit;
    }

    public String getId() {
        return id;
    }

    public String getMdProfit() {
        return mdProfit;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProduct() {
        return product;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * Callers must check the runtime type before casting, since its shape depends on what the JSON
     * carried.
     */
    public Object getRemark() {
        return remark;
    }

    public String getRType() {
        return rType;
    }

    public String getStatus() {
        return status;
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

    public String getVia() {
        return via;
    }

    public String getWProfit() {
        return wProfit;
    }
}
