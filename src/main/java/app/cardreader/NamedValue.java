package app.cardreader;

/**
 * The class with key and value
 */
public class NamedValue {
    /**
     * Constructor which accepts a key and a value
     *
     * @param key   key of stored data
     * @param value value of stored data
     */
    public NamedValue(String key, String value) {
        // This has the same shape as KeyValuePair. TransactionInfoTask passes this one to the
        // device manager.
        this.key = key;
        this.value = value;
    }

    /**
     * Gets the value of stored data
     *
     * @return Returns the value of stored data
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Gets the key of stored data
     *
     * @return Returns the key of stored data
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of stored data
     *
     * @param value the value of stored data
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets the key of stored data
     *
     * @param key the key of stored data
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A string containing the key of stored data
     */
    public String key;
    /**
     * A string containing the value of stored data
     */
    public String value;
}
