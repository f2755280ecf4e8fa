/*
 * Holds one fund payment request as parsed by Gson from JSON. It has only getters, so values come
 * from parsing alone, and a missing key leaves its field null.
 */
package transactions;

import com.google.gson.annotations.SerializedName;

public class FundPayment {
    @SerializedName("id")
    private String id;
    @SerializedName("fundbank_id")
    private String fundBankId;
    @SerializedName("amount")
    private String amount;
    /**
     * Kept apart from amount; both are text and nothing here relates one to the other.
     */
    @SerializedName("actual_amount")
    private String actualAmount;
    @SerializedName("paymode")
    private String payMode;
    @SerializedName("ref_no")
    private String refNo;
    @SerializedName("type")
    private String type;
    @SerializedName("paydate")
    private String payDate;
    /**
     * Typed Object, so its Java type follows the JSON token: a string gives String, an object
     * gives a map, and an absent key leaves null. Callers must check the type before casting.
     */
    @SerializedName("payslip")
    private Object paySlip;
    @SerializedName("status")
    private String status;
    @SerializedName("remark")
    private String remark;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getFundBankId() {
        return fundBankId;
    }

    public String getId() {
        return id;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public Object getPaySlip() {
        return paySlip;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
