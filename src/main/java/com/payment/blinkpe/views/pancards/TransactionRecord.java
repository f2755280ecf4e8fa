/*
 * Holds one transaction's details as mutable fields, every value kept as a String. A caller fills
 * it through the setters after the no-argument constructor and reads it back through the getters.
 * Nothing is validated or converted, and any field that is never set stays null.
 */
package com.payment.blinkpe.views.pancards;

/**
 * Money values such as amount, charge, profit, gst, tds and balance are held as text, so any
 * arithmetic or formatting is left to the code that reads them.
 */
public class TransactionRecord {
    /**
     * id and txnId are stored separately, and neither is checked for format or duplicates.
     */
    private String id;
    private String amount;
    private String charge;
    private String profit;
    private String createdAt;
    private String description;
    private String remark;
    private String status;
    private String gst;
    private String tds;
    private String balance;
    private String transType;
    private String number;
    private String product;
    private String via;
    private String mobile;
    private String txnId;

    /**
     * Creates an empty record; every field starts null until its setter is called.
     */
    public TransactionRecord() {
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setVia(String via) {
        this.via = via;
    }

    /**
     * Each getter returns the value exactly as it was set, or null if its setter was never called.
     */
    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCharge() {
        return charge;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getGst() {
        return gst;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    public String getProduct() {
        return product;
    }

    public String getProfit() {
        return profit;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTds() {
        return tds;
    }

    public String getTransType() {
        return transType;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getVia() {
        return via;
    }

    /**
     * Each setter accepts any value, null or empty included, and overwrites the previous one.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
