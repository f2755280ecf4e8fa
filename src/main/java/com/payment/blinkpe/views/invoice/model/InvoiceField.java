/*
 * Mutable pair of strings with public fields plus getters and setters; the no-argument constructor
 * leaves both key and value null.
 */
package com.payment.blinkpe.views.invoice.model;

public class InvoiceField {
    public String value;
    public String key;

    public InvoiceField() {
    }

    public InvoiceField(String key, String value) {
        this.key = key;
        this.value = value;
    }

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
