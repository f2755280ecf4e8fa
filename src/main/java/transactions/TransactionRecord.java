/*
 * Holds one detailed transaction row that Gson fills from JSON, with each field read from the key
 * in its @SerializedName. Only getters exist, so values arrive only through parsing. Nearly all
 * values are Strings kept as received, and a missing key leaves null. The exception is balance, a
 * primitive double that defaults to 0.0. Getters appear in no fixed order and return fields
 * unconverted.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class TransactionRecord {
    @SerializedName("id")
    private String id;
    /**
     * The id and reference fields in this class come from separate keys, and nothing here checks
     * that any two agree.
     */
    @SerializedName("txnid")
    private String txnId;
    @SerializedName("refno")
    private String refNo;
    @SerializedName("authcode")
    private String authCode;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("api_id")
    private String apiId;
    @SerializedName("bank")
    private String bank;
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
    /**
     * As a primitive double, this parses a JSON number or numeric string. Null or a missing key
     * leaves 0.0, and non-numeric text makes Gson throw JsonSyntaxException for the whole row.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("via")
    private String via;
    @SerializedName("remark")
    private String remark;
    @SerializedName("transtype")
    private String transType;
    /**
     * Stored as the text received, with no format check.
     */
    @SerializedName("aadhar")
    private String aadhar;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("type")
    private String type;
    /**
     * Timestamps stay raw strings in the JSON's own format.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("terminalid")
    private String terminalId;
    @SerializedName("credited_by")
    private String creditedBy;
    @SerializedName("apitxnid")
    private String apiTxnId;
    /**
     * Gson matches keys case-sensitively, so this field fills only from a key spelled TxnMedium; a
     * key spelled txnmedium would leave it null.
     */
    @SerializedName("TxnMedium")
    private String txnMedium;
    @SerializedName("mytxnid")
    private String myTxnId;
    @SerializedName("payid")
    private String payId;
    /**
     * Each id and profit pair is parsed field by field, so either may be present while the other
     * is null.
     */
    @SerializedName("mdid")
    private String mdId;
    @SerializedName("mdprofit")
    private String mdProfit;
    @SerializedName("disid")
    private String disId;
    @SerializedName("disprofit")
    private String disProfit;
    @SerializedName("provider_id")
    private String providerId;
    @SerializedName("wid")
    private String wid;
    @SerializedName("wprofit")
    private String wProfit;
    @SerializedName("apicode")
    private String apiCode;
    @SerializedName("status")
    private String status;

    public String getTerminalId() {
        return terminalId;
    }

    public String getTransType() {
        return transType;
    }
    /**
     * Follows the same contract as the other getters and returns the field as Gson set it.
     */
    public String getTxnMedium() { return txnMedium; }
    public String getTxnId() {
        return txnId;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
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

    public String getAadhar() {
        return aadhar;
    }

    public String getAepsType() {
        return aepsType;
    }

    public String getAmount() {
        return amount;
    }

    public String getApiId() {
        return apiId;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getApiTxnId() {
        return apiTxnId;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Returns 0.0 both for a real zero and when the JSON had no balance.
     */
    public double getBalance() {
        return balance;
    }

    public String getBank() {
        return bank;
    }

    public String getCharge() {
        return charge;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreditedBy() {
        return creditedBy;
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

    public String getMyTxnId() {
        return myTxnId;
    }

    public String getPayId() {
        return payId;
    }

    public String getProduct() {
        return product;
    }

    public String getProviderId() {
        return providerId;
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
}
