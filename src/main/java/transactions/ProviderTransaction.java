/*
 * Holds one transaction row, including provider name and id, filled by Gson from JSON by the key
 * in each @SerializedName. There are no setters, so parsing is the only way values arrive, and an
 * omitted key leaves its field null. All values, money and tax included, are Strings as received,
 * leaving number parsing and null checks to callers.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class ProviderTransaction {

    /**
     * Ids, including wid, user_id and provider_id, are text, so a JSON number lands as its string
     * form.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("wid")
    private String wid;
    @SerializedName("payid")
    private String payId;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("refno")
    private String refNo;
    @SerializedName("number")
    private String number;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("credit_by")
    private String creditBy;
    /**
     * rtype and trans_type are separate keys kept as raw text; nothing here restricts them to a
     * set of values.
     */
    @SerializedName("rtype")
    private String rType;
    @SerializedName("trans_type")
    private String transType;
    @SerializedName("product")
    private String product;
    /**
     * Amount, charge and balance are text, and summing them needs a parse that fails on null or
     * non-numeric values.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("charge")
    private String charge;
    @SerializedName("via")
    private String via;
    @SerializedName("status")
    private String status;
    @SerializedName("balance")
    private String balance;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("remark")
    private String remark;
    @SerializedName("providername")
    private String providerName;
    @SerializedName("provider_id")
    private String providerId;
    @SerializedName("api_id")
    private String apiId;
    /**
     * Each id field here pairs with the profit field after it, but each is parsed on its own and
     * either may be null.
     */
    @SerializedName("disid")
    private String disId;
    @SerializedName("disprofit")
    private String disProfit;
    @SerializedName("mdid")
    private String mdId;
    @SerializedName("mdprofit")
    private String mdProfit;
    @SerializedName("adminprofit")
    private String adminProfit;
    /**
     * gst and tds are stored as given, with no link to amount or charge enforced here.
     */
    @SerializedName("gst")
    private String gst;
    @SerializedName("tds")
    private String tds;
    @SerializedName("profit")
    private String profit;
    @SerializedName("wprofit")
    private String wProfit;

    /**
     * Getters come in no particular order, and each returns its field as Gson set it.
     */
    public String getTxnId() {
        return txnId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVia() {
        return via;
    }

    public String getWid() {
        return wid;
    }

    public String getWProfit() {
        return wProfit;
    }

    public String getAdminProfit() {
        return adminProfit;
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

    public String getCreditBy() {
        return creditBy;
    }

    public String getDisId() {
        return disId;
    }

    public String getDisProfit() {
        return disProfit;
    }

    public String getGst() {
        return gst;
    }

    public String getId() {
        return id;
    }

    public String getMdId() {
        return mdId;
    }

    public String getMdProfit() {
        return mdProfit;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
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

    public String getRemark() {
        return remark;
    }

    public String getRType() {
        return rType;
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
}
