package com.payment.blinkpe.views.fragment;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one circle row of the circle list.
 */
public class UserData {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
