package model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * A bank or an operator (provider) from the bank and provider lists: name, image url, id and the
 * bank codes. COMPARATOR and BY_NAME both sort by name, ignoring case.
 */
public class BankItem {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("id")
    private String id;

    @SerializedName("bankid")
    private String bankId;

    @SerializedName("bankcode")
    private String bankCode;

    @SerializedName("masterifsc")
    private String masterIfsc;

    public static final Comparator<BankItem> COMPARATOR = (first, second) -> String.valueOf(first.getName()).compareToIgnoreCase(String.valueOf(second.getName()));
    public static final Comparator<BankItem> BY_NAME = COMPARATOR;

    public BankItem(String name, String url, String id, String bankId, String bankCode, String masterIfsc) {
        this.name = name;
        this.url = url;
        this.id = id;
        this.bankId = bankId;
        this.bankCode = bankCode;
        this.masterIfsc = masterIfsc;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return url;
    }

    public String getId() {
        return id;
    }
}
