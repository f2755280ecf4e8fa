/*
 * Holds the fields a signup form collects, all as nullable strings, and passes them between
 * Android components as a Parcelable. Callers fill it through the setters. writeToParcel flattens
 * the thirteen fields in a fixed sequence, and CREATOR rebuilds an instance through the protected
 * Parcel constructor, which reads them back in that same sequence.
 */
package com.payment.blinkpe.views.signup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SignupDetails implements Parcelable {
    private String name;
    private String mobile;
    private String email;
    private String shop;
    private String pan;
    private String aadhar;
    private String state;
    private String city;
    private String address;
    private String slug;
    private String slugPrice;
    private String pincode;
    private String reference;

    /**
     * Builds an empty instance to fill field by field; every field stays null until its setter
     * runs.
     */
    public SignupDetails() {
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPan() {
        return pan;
    }

    public String getPincode() {
        return pincode;
    }

    public String getReference() {
        return reference;
    }

    public String getShop() {
        return shop;
    }

    public String getSlug() {
        return slug;
    }

    public String getSlugPrice() {
        return slugPrice;
    }

    public String getState() {
        return state;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSlugPrice(String slugPrice) {
        this.slugPrice = slugPrice;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Zero means the parcel carries no file descriptors, which holds because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is the parcel format. Here pincode comes before slug and slugPrice,
     * unlike the field declarations, and the Parcel constructor must read in exactly this sequence
     * or values land in the wrong fields. Null strings are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeString(this.shop);
        parcel.writeString(this.pan);
        parcel.writeString(this.aadhar);
        parcel.writeString(this.state);
        parcel.writeString(this.city);
        parcel.writeString(this.address);
        parcel.writeString(this.pincode);
        parcel.writeString(this.slug);
        parcel.writeString(this.slugPrice);
        parcel.writeString(this.reference);
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to recreate
     * instances and arrays when reading from a Parcel or Bundle.
     */
    public static final Creator<SignupDetails> CREATOR = new Creator<SignupDetails>() {
        @Override
        public SignupDetails createFromParcel(Parcel in) {
            return new SignupDetails(in);
        }

        @Override
        public SignupDetails[] newArray(int size) {
            return new SignupDetails[size];
        }
    };


    /**
     * Reads the strings back in the order writeToParcel wrote them, so a new field has to go at
     * the same position in both methods.
     */
    protected SignupDetails(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.shop = in.readString();
        this.pan = in.readString();
        this.aadhar = in.readString();
        this.state = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.pincode = in.readString();
        this.slug = in.readString();
        this.slugPrice = in.readString();
        this.reference = in.readString();
    }
}
