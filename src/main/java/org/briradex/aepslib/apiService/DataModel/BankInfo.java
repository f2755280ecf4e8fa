package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the AEPSBankList reply: its name, IIN and logo URL.
 */
public class BankInfo {

    @SerializedName("bankname")
    @Expose
    private String bankName;
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("url")
    @Expose
    private String url;

    public String getBankName() {
        return bankName;
    }

    public String getIin() {
        return iin;
    }

    public String getUrl() {
        return url;
    }
}
