package com.payment.blinkpe.views.moneytransfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one payout (PDmt) beneficiary, passed to DMTTransaction as the "data" extra.
 */
public class PayoutBeneficiary implements Parcelable {

    @SerializedName("id")
    private String beneId;

    @SerializedName("benename")
    private String name;

    @SerializedName("beneaccount")
    private String account;

    @SerializedName("beneifsc")
    private String ifsc;

    @SerializedName("benebank")
    private String bankName;

    @SerializedName("benebankid")
    private String bankId;

    @SerializedName("benemobile")
    private String mobile;

    protected PayoutBeneficiary(Parcel in) {
        beneId = in.readString();
        name = in.readString();
        account = in.readString();
        ifsc = in.readString();
        bankName = in.readString();
        bankId = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as the Parcel constructor reads.
        parcel.writeString(beneId);
        parcel.writeString(name);
        parcel.writeString(account);
        parcel.writeString(ifsc);
        parcel.writeString(bankName);
        parcel.writeString(bankId);
        parcel.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayoutBeneficiary> CREATOR = new Creator<PayoutBeneficiary>() {
        @Override
        public PayoutBeneficiary createFromParcel(Parcel in) {
            return new PayoutBeneficiary(in);
        }

        @Override
        public PayoutBeneficiary[] newArray(int size) {
            return new PayoutBeneficiary[size];
        }
    };

    public String getBeneId() {
        return beneId;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getMobile() {
        return mobile;
    }
}
