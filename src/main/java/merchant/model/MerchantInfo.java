/*
 * Merchant credentials, transaction id and location as Gson reads them from JSON, exposed only
 * through getters; fields without a matching key stay null.
 */
package merchant.model;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {
    @SerializedName("txnid")
    private String txnId;

    @SerializedName("merchantPassword")
    private String merchantPassword;

    @SerializedName("merchantId")
    private String merchantId;

    /**
     * The JSON key is matched exactly as spelled here, superMerchentId, not as the field name.
     */
    @SerializedName("superMerchentId")
    private String superMerchantId;

    /**
     * Latitude and longitude arrive under lat and lon and are kept as strings, with no numeric
     * parsing.
     */
    @SerializedName("lat")
    private String latitude;

    @SerializedName("lon")
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantPassword() {
        return merchantPassword;
    }

    public String getSuperMerchantId() {
        return superMerchantId;
    }

    public String getTxnId() {
        return txnId;
    }
}
