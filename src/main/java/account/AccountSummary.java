package account;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one account summary row.
 */
public class AccountSummary {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("balance")
    private String balance;
}
