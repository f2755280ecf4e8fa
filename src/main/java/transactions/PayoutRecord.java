/*
 * Holds one payout row parsed by Gson from JSON and read only through getters. Every value is a
 * String, and each key the JSON omits leaves its field null.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class PayoutRecord {
    @SerializedName("id")
    private String id;
    @SerializedName("payoutid")
    private String payoutId;
    /**
     * Account and IFSC are text, which keeps leading zeros that a numeric type would drop.
     */
    @SerializedName("account")
    private String account;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("openref")
    private String openRef;
    /**
     * type, pay_type and requesttype are three separate keys, and Gson fills each only from its
     * exact key name.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;
    @SerializedName("remark")
    private String remark;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("bank")
    private String bank;
    /**
     * Amount is text as received, so a caller adding payouts must parse each one and handle null.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("ifsc")
    private String ifsc;
    @SerializedName("requesttype")
    private String requestType;
    @SerializedName("payoutref")
    private String payoutRef;

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getOpenRef() {
        return openRef;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayoutId() {
        return payoutId;
    }

    public String getPayoutRef() {
        return payoutRef;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
