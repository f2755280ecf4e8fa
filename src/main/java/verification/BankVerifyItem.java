package verification;

import com.google.gson.annotations.SerializedName;

/**
 * A bank from the account verification list: name, image url, id, bank id, penny-drop code and
 * IFSC.
 */
public class BankVerifyItem {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("id")
    private String id;

    @SerializedName("bankid")
    private String bankId;

    @SerializedName("pennydrop")
    private String code;

    @SerializedName("ifsc")
    private String ifsc;

    public BankVerifyItem(String name, String url, String id, String bankId, String code, String ifsc) {
        this.name = name;
        this.url = url;
        this.id = id;
        this.bankId = bankId;
        this.code = code;
        this.ifsc = ifsc;
    }
}
