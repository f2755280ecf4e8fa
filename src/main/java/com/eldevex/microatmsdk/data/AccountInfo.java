/*
 * Write-only holder for one card read: its fields are set through setters and have no getters, so
 * its contents go out through serialization, as cardData in PostDataActivity's request.
 */
package com.eldevex.microatmsdk.data;

/**
 * Card data read by the mPOS device (typeCode 801 magnetic stripe, 051 IC), sent by PostDataActivity.
 */
public class AccountInfo {
    private String pan;
    private String panSequence;
    private String track2;
    private String icData;
    /**
     * A string, so a code such as 051 keeps its leading zero.
     */
    private String typeCode;
    private String expiryDate;
    private String pinBlock;
    private String newPinBlock;
    /**
     * A double here, unlike the string amount PostDataActivity sends at the top level of the
     * request.
     */
    private double amount;

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanSequence(String panSequence) {
        this.panSequence = panSequence;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setIcData(String icData) {
        this.icData = icData;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public void setNewPinBlock(String newPinBlock) {
        this.newPinBlock = newPinBlock;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
