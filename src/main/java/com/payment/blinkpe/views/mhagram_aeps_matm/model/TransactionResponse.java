/*
 * Holds one transaction result as nineteen string fields that Gson can fill from JSON keys and
 * that Android can pass between components as a Parcelable. Values come in through the
 * all-argument constructor, through the setters, or through Gson, which writes the fields directly
 * under the key named in each SerializedName. To cross a Parcel, writeToParcel writes every field
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. No field is checked or converted, so amounts, dates and codes stay as
 * received text, and any of them may be null.
 */
package com.payment.blinkpe.views.mhagram_aeps_matm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse implements Parcelable {

    /**
     * Expose only takes effect when the Gson instance is built to exclude unannotated fields;
     * otherwise the SerializedName key alone decides which JSON key fills each field.
     */
    @Expose
    @SerializedName("requesttxn")
    private String requestTxn;
    @Expose
    @SerializedName("refstan")
    private String refStan;
    @Expose
    @SerializedName("txnamount")
    private String txnAmount;
    @Expose
    @SerializedName("mid")
    private String mid;
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("clientrefid")
    private String clientRefId;
    @Expose
    @SerializedName("vendorid")
    private String vendorId;
    @Expose
    @SerializedName("udf1")
    private String udf1;
    @Expose
    @SerializedName("udf2")
    private String udf2;
    @Expose
    @SerializedName("udf3")
    private String udf3;
    @Expose
    @SerializedName("udf4")
    private String udf4;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("bankremarks")
    private String bankRemarks;
    @Expose
    @SerializedName("cardno")
    private String cardNo;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("invoicenumber")
    private String invoiceNumber;
    @Expose
    @SerializedName("rrn")
    private String rrn;
    @Expose
    @SerializedName("statuscode")
    private String statusCode;
    @Expose
    @SerializedName("message")
    private String message;


    /**
     * Arguments are assigned by position to the field of the same order. Since all nineteen are
     * Strings, the compiler cannot catch two swapped arguments, such as txnamount and amount.
     */
    public TransactionResponse(String requesttxn, String refstan, String txnamount, String mid, String tid, String clientrefid, String vendorid, String udf1, String udf2, String udf3, String udf4,
            String date, String bankremarks, String cardno, String amount, String invoicenumber, String rrn, String statuscode, String message) {
        this.requestTxn = requesttxn;
        this.refStan = refstan;
        this.txnAmount = txnamount;
        this.mid = mid;
        this.tid = tid;
        this.clientRefId = clientrefid;
        this.vendorId = vendorid;
        this.udf1 = udf1;
        this.udf2 = udf2;
        this.udf3 = udf3;
        this.udf4 = udf4;
        this.date = date;
        this.bankRemarks = bankremarks;
        this.cardNo = cardno;
        this.amount = amount;
        this.invoiceNumber = invoicenumber;
        this.rrn = rrn;
        this.statusCode = statuscode;
        this.message = message;
    }

    /**
     * Writes the fields in declaration order. The Parcel constructor must read them in exactly
     * this sequence, because a Parcel carries no field names: one read out of step would put, for
     * example, the tid value into mid and shift every later field. writeString accepts null, so an
     * absent value comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestTxn);
        dest.writeString(this.refStan);
        dest.writeString(this.txnAmount);
        dest.writeString(this.mid);
        dest.writeString(this.tid);
        dest.writeString(this.clientRefId);
        dest.writeString(this.vendorId);
        dest.writeString(this.udf1);
        dest.writeString(this.udf2);
        dest.writeString(this.udf3);
        dest.writeString(this.udf4);
        dest.writeString(this.date);
        dest.writeString(this.bankRemarks);
        dest.writeString(this.cardNo);
        dest.writeString(this.amount);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.rrn);
        dest.writeString(this.statusCode);
        dest.writeString(this.message);
    }

    /**
     * Mirrors writeToParcel read for read. Adding or removing a field means changing both methods
     * at the same position, or every later value lands in the wrong field.
     */
    protected TransactionResponse(Parcel in) {
        this.requestTxn = in.readString();
        this.refStan = in.readString();
        this.txnAmount = in.readString();
        this.mid = in.readString();
        this.tid = in.readString();
        this.clientRefId = in.readString();
        this.vendorId = in.readString();
        this.udf1 = in.readString();
        this.udf2 = in.readString();
        this.udf3 = in.readString();
        this.udf4 = in.readString();
        this.date = in.readString();
        this.bankRemarks = in.readString();
        this.cardNo = in.readString();
        this.amount = in.readString();
        this.invoiceNumber = in.readString();
        this.rrn = in.readString();
        this.statusCode = in.readString();
        this.message = in.readString();
    }

    /**
     * Setters store the value without validation. A null stored here is written to the Parcel and
     * read back as null.
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setRefStan(String refstan) {
        this.refStan = refstan;
    }

    public void setRequestTxn(String requesttxn) {
        this.requestTxn = requesttxn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setStatusCode(String statuscode) {
        this.statusCode = statuscode;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTxnAmount(String txnamount) {
        this.txnAmount = txnamount;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setVendorId(String vendorid) {
        this.vendorId = vendorid;
    }

    /**
     * Getters return the stored text unchanged, which is null when the JSON lacked the key and no
     * setter ran.
     */
    public String getAmount() {
        return amount;
    }

    public String getBankRemarks() {
        return bankRemarks;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    /**
     * Returns 0 because the object carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getMid() {
        return mid;
    }

    public String getRefStan() {
        return refStan;
    }

    public String getRequestTxn() {
        return requestTxn;
    }

    public String getRrn() {
        return rrn;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTid() {
        return tid;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getVendorId() {
        return vendorId;
    }

    /**
     * Amount and txnAmount come from different JSON keys and are stored independently; nothing
     * here keeps them equal.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankRemarks(String bankremarks) {
        this.bankRemarks = bankremarks;
    }

    public void setCardNo(String cardno) {
        this.cardNo = cardno;
    }

    public void setClientRefId(String clientrefid) {
        this.clientRefId = clientrefid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInvoiceNumber(String invoicenumber) {
        this.invoiceNumber = invoicenumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Android finds this field by its exact name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<TransactionResponse> CREATOR = new Parcelable.Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return new TransactionResponse(source);
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // when unparceling an array of this type.
            return new TransactionResponse[size];
        }
    };
}
