/*
 * Read-only user record that Gson fills from the JSON keys id, name, status, mobile, email and
 * city; every value stays a string, fields missing from the input stay null, and only getters
 * expose them.
 */
package account.model;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("city")
    private String city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }
}
