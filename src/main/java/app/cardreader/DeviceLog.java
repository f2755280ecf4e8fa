package app.cardreader;

import java.io.Serializable;

/**
 * Represents log information for a device, including the device's address, name, and firmware version.
 */
public class DeviceLog implements Serializable {

    /**
     * Reference to the SwipeController associated with this device log.
     */
    public final SwipeController controller;

    /**
     * The DeviceInfo object representing the device.
     */
    public DeviceInfo device;

    /**
     * The firmware version of the device.
     */
    public String firmwareVersion;

    /**
     * Constructor for creating a new instance of the DeviceLog class.
     *
     * @param controller The SwipeController associated with this device log.
     */
    public DeviceLog(SwipeController controller) {
        // device and firmwareVersion stay null until they are set.
        this.controller = controller;
    }

    /**
     * Constructor for creating a new instance of the DeviceLog class.
     *
     * @param controller    The SwipeController associated with this device log.
     * @param device          The DeviceInfo object representing the device.
     * @param firmwareVersion The firmware version of the device.
     */
    public DeviceLog(SwipeController controller, DeviceInfo device, String firmwareVersion) {
        this.controller = controller;
        this.device = device;
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Returns the DeviceInfo object associated with this device log.
     *
     * @return The DeviceInfo object.
     */
    public DeviceInfo getDevice() {
        return device;
    }

    /**
     * Returns the firmware version of the device.
     *
     * @return The firmware version of the device.
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Sets the DeviceInfo object associated with this device log.
     *
     * @param device The DeviceInfo object.
     */
    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    /**
     * Sets the firmware version of the device.
     *
     * @param firmwareVersion The firmware version of the device.
     */
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Returns a string representation of the DeviceLog object.
     *
     * @return A string representation of the DeviceLog object.
     */

    @Override
    public String toString() {
        // firmwareVersion == "" 取sn
        if ("".equals(firmwareVersion) || firmwareVersion == null) {
            // A null or empty firmware version is replaced by the controller's KSN and kept, so
            // calling toString changes the field.
            firmwareVersion = SwipeController.getKsn(this.controller);
        }
        // The address and name come from the controller's current Bluetooth device, not from the
        // device field. The SDK version is fixed text.
        return "\n\t\t\n -----------------------------------------------------\n \t\t\t\tDeviceInformationLog\t\t\t\t\n DeviceAddress:\t"
                + SwipeController.getBluetoothDevice(this.controller).getAddress()
                + "\n DeviceName:\t" + SwipeController.getBluetoothDevice(this.controller).getName() // 获取蓝牙名称
                + "\n FirmwareVersion:\t" + firmwareVersion
                + "\n SDKVersion:\t202111151603\n -----------------------------------------------------";
    }
}
