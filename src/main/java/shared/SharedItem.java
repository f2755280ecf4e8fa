package shared;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a generic id/name row.
 */
public class SharedItem {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;
}
