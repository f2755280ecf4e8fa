/*
 * Holds one bank account record as Gson fills it from JSON, with each field bound to the
 * snake_case or plain key in its @SerializedName and read through a getter. There are no setters
 * or constructors, so the fields change only through deserialization, and any key missing from the
 * JSON leaves its field null.
 */
package account.model;

import com.google.gson.annotations.SerializedName;

public class BankAccount {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("ifsc")
    private String ifsc;

    @SerializedName("account")
    private String account;

    @SerializedName("branch")
    private String branch;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    /**
     * Both timestamps are kept as raw strings; nothing here parses or compares them.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    public String getAccount() {
        return account;
    }

    public String getBranch() {
        return branch;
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

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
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
}
