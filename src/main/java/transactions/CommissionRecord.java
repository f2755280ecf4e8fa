/*
 * Holds one transaction row with its charge, profit, tax and balance values, filled by Gson from
 * the JSON keys named in each @SerializedName. It has only getters, so values come from parsing
 * alone. Most values are text, but balance is a double, which changes how missing or malformed
 * input behaves.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class CommissionRecord {
    @SerializedName("id")
    private String id;
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("refno")
    private String refNo;
    @SerializedName("number")
    private String number;
    @SerializedName("mobile")
    private String mobile;
    /**
     * The four option fields are generic text slots, carried through with no meaning enforced
     * here.
     */
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;
    @SerializedName("rtype")
    private String rType;
    @SerializedName("trans_type")
    private String transType;
    @SerializedName("description")
    private String description;
    @SerializedName("amount")
    private String amount;
    @SerializedName("charge")
    private String charge;
    @SerializedName("via")
    private String via;
    @SerializedName("status")
    private String status;
    /**
     * As a primitive double, this accepts a JSON number or numeric string. A missing key or JSON
     * null leaves it 0.0, and non-numeric text makes Gson throw JsonSyntaxException for the whole
     * record.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("remark")
    private String remark;
    /**
     * The profit fields stay as text; nothing here checks them against amount or charge.
     */
    @SerializedName("adminprofit")
    private String adminProfit;
    @SerializedName("gst")
    private String gst;
    @SerializedName("tds")
    private String tds;
    @SerializedName("profit")
    private String profit;

    public String getAdminProfit() {
        return adminProfit;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns 0.0 both for a zero balance and for a balance the JSON never supplied.
     */
    public double getBalance() {
        return balance;
    }

    public String getCharge() {
        return charge;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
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

    public String getProfit() {
        return profit;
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

    public String getTxnId() {
        return txnId;
    }

    public String getVia() {
        return via;
    }
}
