/*
 * Carries a payment outcome as strings and can cross component boundaries through a Parcel. The
 * two constructors fill different subsets of the six fields. The parcel code writes and reads all
 * six in one fixed order, so fields that were never set come back as null.
 */
package com.payment.blinkpe.views.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResult implements Parcelable {
    private String rrn;
    private String message;
    private String status;
    private String amount;
    private String orderId;
    private String utr;


    /**
     * Leaves orderId and utr null.
     */
    public PaymentResult(String rrn, String message, String status, String amount) {
        this.rrn = rrn;
        this.message = message;
        this.status = status;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves rrn null; every argument is a positional String, so swapping orderID and utr at a
     * call site would compile without complaint.
     */
    public PaymentResult(String message, String status, String amount, String orderID, String utr) {
        this.message = message;
        this.status = status;
        this.amount = amount;
        this.orderId = orderID;
        this.utr = utr;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is rrn, message, status, amount, orderId, utr, and it must match the Parcel
        // constructor; writeString accepts null, so partly filled results survive the round trip.
        parcel.writeString(rrn);
        parcel.writeString(message);
        parcel.writeString(status);
        parcel.writeString(amount);
        parcel.writeString(orderId);
        parcel.writeString(utr);
    }


    protected PaymentResult(Parcel in) {
        rrn = in.readString();
        message = in.readString();
        status = in.readString();
        amount = in.readString();
        orderId = in.readString();
        utr= in.readString();
    }

    public static final Creator<PaymentResult> CREATOR = new Creator<PaymentResult>() {
        @Override
        public PaymentResult createFromParcel(Parcel in) {
            return new PaymentResult(in);
        }

        @Override
        public PaymentResult[] newArray(int size) {
            return new PaymentResult[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRrn() {
        return rrn;
    }

    public String getStatus() {
        return status;
    }

    public String getUtr() {
        return utr;
    }
}
