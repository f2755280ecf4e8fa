package com.payment.blinkpe.views.moneytransfer.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one payout (PDmt) beneficiary, passed to DMTTransaction as the "data" extra: a money
 * transfer beneficiary that also carries its bank's id.
 */
public class PayoutBeneficiary extends TransferBeneficiary {

    @SerializedName("benebankid")
    private String bankId;

    protected PayoutBeneficiary(Parcel in) {
        super(in);
        bankId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(bankId);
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

    public String getBankId() {
        return bankId;
    }
}
