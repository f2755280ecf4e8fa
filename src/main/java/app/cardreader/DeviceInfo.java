package app.cardreader;

import java.io.Serializable;

/**
 * Represents a device with its name, address, and associated data.
 */
public class DeviceInfo implements Serializable {

    /**
     * Serial version UID for serialization.
     */
    public static final long serialVersionUID = -8395384722813322207L;

    /**
     * The address of the device.
     */
    public String address;

    /**
     * The name of the device.
     */
    public String name;

    /**
     * Additional data associated with the device.
     */
    public String data;

    /**
     * Default constructor for creating an empty DeviceInfo object.
     */
    public DeviceInfo() {

    }

    /**
     * Constructor for creating a DeviceInfo object with the specified name, address, and data.
     *
     * @param name    The name of the device.
     * @param address The address of the device.
     * @param data    Additional data associated with the device.
     */
    public DeviceInfo(String name, String address, String data) {
        // The arguments come in the order name, address, data. They are all strings, so swapping
        // two of them compiles without warning.
        this.name = name;
        this.address = address;
        this.data = data;
    }

    /**
     * Returns the address of the device.
     *
     * @return The device address.
     */
    public String getAddress() {
        // The fields are public, so they can also change without going through these setters.
        return address;
    }

    /**
     * Returns the name of the device.
     *
     * @return The device name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the additional data associated with the device.
     *
     * @return The device data.
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the address of the device.
     *
     * @param address The new device address.
     */
    public void setAddress(String address) {
        // The value is stored as given, with no check for null or empty.
        this.address = address;
    }

    /**
     * Sets the name of the device.
     *
     * @param name The new device name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the additional data associated with the device.
     *
     * @param data The new device data.
     */
    public void setData(String data) {
        this.data = data;
    }
}
