/*
 * Gson model for one user type entry: the JSON keys usertype and fees map onto userType and fees,
 * both kept as strings, and RoleAdapter shows userType as a row's text.
 */
package com.payment.blinkpe.views.signup.model;

import com.google.gson.annotations.SerializedName;

public class UserTypeItem {
    @SerializedName("usertype")
    private String userType;

    @SerializedName("fees")
    private String fees;

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String usertype) {
        this.userType = usertype;
    }

}
