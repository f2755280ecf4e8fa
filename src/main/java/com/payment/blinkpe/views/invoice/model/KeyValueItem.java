/*
 * String key/value pair that Android can write to a Parcel and rebuild from one, so it can travel
 * between components in a Bundle or Intent.
 */
package com.payment.blinkpe.views.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueItem implements Parcelable {
    private String key;
    private String value;

    public KeyValueItem(String key, String value) {
        this.key= key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
    }

    protected KeyValueItem(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    /**
     * Parcelable factory that the framework uses to rebuild items; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<KeyValueItem> CREATOR = new Creator<KeyValueItem>() {
        @Override
        public KeyValueItem createFromParcel(Parcel in) {
            return new KeyValueItem(in);
        }

        @Override
        public KeyValueItem[] newArray(int size) {
            return new KeyValueItem[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
