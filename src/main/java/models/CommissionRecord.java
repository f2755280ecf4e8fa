package models;

import com.google.gson.annotations.SerializedName;

/**
 * One commission slab of the user's scheme: the provider it applies to, its type (flat or
 * percent) and its value.
 */
public class CommissionRecord {

    @SerializedName("provider")
    private Provider provider;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public Provider getProvider() {
        return provider;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public static class Provider {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
