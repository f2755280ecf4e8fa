package app.cardreader;

/**
 * Interface for the connection listener used by the SwipeController.
 * Implement this interface to receive callbacks for different connection-related events,
 * such as state changes, device state changes, scan complete, messages, and disconnection.
 */
public interface ConnectionListener {

    /**
     * Called when the controller state changes.
     *
     * @param i           the new state of the controller
     * @param deviceInfo the DeviceInfo object associated with the state change
     */
    void onStateChanged(int state, DeviceInfo deviceInfo);

    /**
     * Called when the device state changes.
     *
     * @param i           the new state of the device
     * @param deviceInfo the DeviceInfo object associated with the state change
     */
    void onDeviceStateChanged(int state, DeviceInfo deviceInfo);

    /**
     * Called when the scan is complete.
     */
    void onScanComplete();

    /**
     * Called when a message is received.
     *
     * @param message the received message
     */
    void onMessage(String message);

    /**
     * Called when the device is disconnected.
     */
    void onDisconnected();
}
