/*
 * A key, label and value triple bound to the capitalized JSON keys Value, Key and Label, built
 * either by Gson or by the constructor.
 */
package merchant.model;

import com.google.gson.annotations.SerializedName;

public class OptionItem {

    @SerializedName("Value")
    private String value;

    @SerializedName("Key")
    private String key;

    @SerializedName("Label")
    private String label;

    /**
     * Arguments are taken in the order value, key, label, which differs from the order of the
     * getters.
     */
    public OptionItem(String value, String key, String label) {
        this.value = value;
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
