package model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one member role from "userchild": display name and the type sent to the member
 * list.
 */
public class RoleItem {
    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
