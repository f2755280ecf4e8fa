package com.payment.blinkpe.views.mhagram_aeps_matm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The agent's KYC details typed over the KYC form pages, handed between them as a Parcelable.
 * Every value is kept as text.
 */
public class KycFormData implements Parcelable {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneOne;
    private String phoneTwo;
    private String dob;
    private String state;
    private String district;
    private String address;
    private String city;
    private String block;

    public KycFormData() {
    }

    protected KycFormData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phoneOne = in.readString();
        phoneTwo = in.readString();
        dob = in.readString();
        state = in.readString();
        district = in.readString();
        address = in.readString();
        city = in.readString();
        block = in.readString();
    }

    public static final Creator<KycFormData> CREATOR = new Creator<KycFormData>() {
        @Override
        public KycFormData createFromParcel(Parcel in) {
            return new KycFormData(in);
        }

        @Override
        public KycFormData[] newArray(int size) {
            return new KycFormData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phoneOne);
        dest.writeString(phoneTwo);
        dest.writeString(dob);
        dest.writeString(state);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(block);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneOne() {
        return phoneOne;
    }

    public void setPhoneOne(String phoneOne) {
        this.phoneOne = phoneOne;
    }

    public String getPhoneTwo() {
        return phoneTwo;
    }

    public void setPhoneTwo(String phoneTwo) {
        this.phoneTwo = phoneTwo;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }
}
