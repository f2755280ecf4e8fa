/*
 * Pairs an array of keys with a list of KeyValueItem lists; the constructor keeps the given
 * references, and the getters return those same objects.
 */
package com.payment.blinkpe.views.invoice.model;

import java.util.List;

public class InvoiceKeyValueGroups {
    private String[] keys;
    private List<List<KeyValueItem>> valueModels;

    public InvoiceKeyValueGroups(String[] keys, List<List<KeyValueItem>> valueModels) {
        this.keys = keys;
        this.valueModels = valueModels;
    }

    public String[] getKeys() {
        return keys;
    }

    public List<List<KeyValueItem>> getValueModels() {
        return valueModels;
    }

}
