package app.cardreader;

/**
 * Represents a key-value pair, where both key and value are strings.
 */
public class KeyValuePair {

    /**
     * The key of the key-value pair.
     */
    public String key;

    /**
     * The value of the key-value pair.
     */
    public String value;

    /**
     * Constructor for the KeyValuePair class.
     *
     * @param key   The key of the key-value pair.
     * @param value The value of the key-value pair.
     */
    public KeyValuePair(String key, String value) {
        // Both parts are stored as given, null included. SignTask passes one of these pairs to the
        // device manager.
        this.key = key;
        this.value = value;
    }

    /**
     * Gets the value of the key-value pair.
     *
     * @return The value of the key-value pair.
     */
    public String getValue() {
        return value;
    }

    /**
     * Gets the key of the key-value pair.
     *
     * @return The key of the key-value pair.
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key-value pair.
     *
     * @param value The new value of the key-value pair.
     */
    public void setValue(String value) {
        // The pair is mutable, so a change made after handing it on is seen by whoever holds it.
        this.value = value;
    }

    /**
     * Sets the key of the key-value pair.
     *
     * @param key The new key of the key-value pair.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
