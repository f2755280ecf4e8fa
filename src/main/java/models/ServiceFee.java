package models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "servicefees" array of getbalance: a paid service and whether
 * the user has paid its fee (status "no" = not paid).
 */
public class ServiceFee {
    @SerializedName("service_id")
    private String serviceId;

    @SerializedName("service_name")
    private String serviceName;

    @SerializedName("slug")
    private String slug;

    @SerializedName("amount")
    private String amount;

    @SerializedName("status")
    private String status;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSlug() {
        return slug;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
