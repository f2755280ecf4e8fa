/*
 * Carries the KYC form's values from one page to the next by flattening them into an Android
 * Parcel. writeToParcel writes the 21 text fields in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must change
 * together. Getters and setters only store and return the text as given, with no checks, trimming
 * or parsing, so values such as pincode and population stay strings.
 */
package com.payment.blinkpe.views.mhagram_aeps_matm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The agent's KYC details typed over the two KYC form pages (page one: the person; page two: the shop
 * and its place), handed between them as a Parcelable.
 * Every value is kept as text.
 */
public class KycFormData implements Parcelable {
    /**
     * Each field is null until it is set, and a null survives the round trip because
     * Parcel.writeString and readString carry null.
     */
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
    private String shopName;
    private String shopType;
    private String pan;
    private String pincode;
    private String landmark;
    private String location;
    private String locationType;
    private String mohalla;
    private String population;
    private String qualification;

    /**
     * Empty holder for the first page to fill; every field starts as null.
     */
    public KycFormData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A swapped or missing line
     * shifts every later value into the wrong field with no error; for example, reading lastName
     * before firstName would swap the two names.
     */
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
        shopName = in.readString();
        shopType = in.readString();
        pan = in.readString();
        pincode = in.readString();
        landmark = in.readString();
        location = in.readString();
        locationType = in.readString();
        mohalla = in.readString();
        population = in.readString();
        qualification = in.readString();
    }

    /**
     * Required by Parcelable: the framework looks up this static field by name to rebuild objects,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<KycFormData> CREATOR = new Creator<KycFormData>() {
        @Override
        public KycFormData createFromParcel(Parcel in) {
            return new KycFormData(in);
        }

        @Override
        public KycFormData[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new KycFormData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads. A new field must go at the
        // same position in both methods.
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
        dest.writeString(shopName);
        dest.writeString(shopType);
        dest.writeString(pan);
        dest.writeString(pincode);
        dest.writeString(landmark);
        dest.writeString(location);
        dest.writeString(locationType);
        dest.writeString(mohalla);
        dest.writeString(population);
        // Last value written, matching the last read in the constructor.
        dest.writeString(qualification);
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Kept as text, so a leading zero, or anything else typed, stays exactly as entered.
     */
    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getMohalla() {
        return mohalla;
    }

    public void setMohalla(String mohalla) {
        this.mohalla = mohalla;
    }

    /**
     * Text as typed; it is not parsed into a number here.
     */
    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getQualification() {
        return qualification;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setQualification(String qualification) {
        this.qualification = qualification;
    }
}
