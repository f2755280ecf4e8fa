/*
 * Holds one detailed transaction row that Gson fills from JSON, with each field read from the key
 * named in its @SerializedName. Only getters exist, so callers cannot change the object once it is
 * parsed, and any key the JSON omits leaves its field null. Every value, including ids, amounts
 * and timestamps, is kept as a String exactly as received, so the caller must parse values before
 * sorting, comparing or summing them. The getters are not in field order, which has no effect on
 * Gson.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class DetailedTransaction {
    /**
     * Ids are text, so a JSON number is stored as its string form and comparisons are string
     * comparisons, where "10" sorts before "9".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("payid")
    private String payId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("wid")
    private String wid;
    /**
     * The four option fields are opaque text slots carried through unchanged.
     */
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("number")
    private String number;
    @SerializedName("credit_by")
    private String creditBy;
    @SerializedName("trans_type")
    private String transType;
    @SerializedName("description")
    private String description;
    @SerializedName("product")
    private String product;
    @SerializedName("amount")
    private String amount;
    @SerializedName("via")
    private String via;
    @SerializedName("status")
    private String status;
    /**
     * Balance is text here; a caller that parses it must handle null when the key was absent.
     */
    @SerializedName("balance")
    private String balance;
    /**
     * Both timestamps are raw strings in whatever format the JSON used; no date parsing happens
     * here.
     */
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("remark")
    private String remark;
    @SerializedName("provider_id")
    private String providerId;
    @SerializedName("api_id")
    private String apiId;
    /**
     * Each id here is paired with the profit field after it, but the two are independent values
     * and either can be null on its own.
     */
    @SerializedName("disid")
    private String disId;
    @SerializedName("disprofit")
    private String disProfit;
    @SerializedName("mdid")
    private String mdId;
    @SerializedName("mdprofit")
    private String mdProfit;
    /**
     * adminprofit, profit and wprofit are further independent text values, and no total is derived
     * from them.
     */
    @SerializedName("adminprofit")
    private String adminProfit;
    @SerializedName("charge")
    private String charge;
    @SerializedName("rtype")
    private String rType;
    @SerializedName("profit")
    private String profit;
    @SerializedName("wprofit")
    private String wProfit;

    public String getTransType() {
        return transType;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUpdatedAt() {
        return updatedAt;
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

    public String getDescription() {
        return description;
    }

    public String getDisId() {
        return disId;
    }

    public String getDisProfit() {
        return disProfit;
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

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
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

    public String getRemark() {
        return remark;
    }

    public String getRType() {
        return rType;
    }

    public String getStatus() {
        return status;
    }
}
