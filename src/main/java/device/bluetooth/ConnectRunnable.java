/*
 * Runs one connection attempt through whichever of the manager's two transports isBleMode selects.
 * It stores the resulting device, or null, on the manager and then reports the outcome to the
 * manager's listener.
 */
package device.bluetooth;

import android.content.Context;

import app.cardreader.DeviceInfo;
import app.crypto.Logger;

/**
 * Connects the manager to a reader (classic or BLE), keeps the connected device and reports the
 * outcome to the manager's listener: state 1 connected, 0 not connected.
 */
public class ConnectRunnable implements Runnable {

    public final BlueManager manager;
    public final String address;
    public final long timeout;

    public ConnectRunnable(BlueManager manager, String address, long timeout) {
        this.manager = manager;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        DeviceInfo device = null;
        if (BlueManager.isBleMode(manager)) {
            // Over BLE the device is read only when connect reports success, so a failed attempt
            // leaves device null.
            if (BlueManager.getLeManager(manager).connect(address, timeout)) {
                device = BlueManager.getLeManager(manager).getConnectedDevice();
            }
        } else {
            // The classic path ignores what connect returns and takes getDeviceInfo as the result.
            // It needs a Context, which it gets from the manager's shared app-context reference.
            BlueManager.getClassicManager(manager).connect(address,
                    (Context) BlueManager.getAppContextRef().get(), timeout);
            device = BlueManager.getClassicManager(manager).getDeviceInfo();
        }
        // The result is stored before notifying, so the manager already holds this attempt's
        // device, or null, when the listener runs.
        BlueManager.setConnectedDevice(manager, device);
        Logger.debug("BlueManager", "connect " + address + " >>> " + (device != null));
        if (device != null) {
            BlueManager.getListener(manager).onDeviceStateChanged(1, device);
        } else {
            // Even on failure the listener gets a DeviceInfo, carrying only the address, so it can
            // tell which reader failed.
            BlueManager.getListener(manager).onDeviceStateChanged(0, new DeviceInfo(null, address, null));
        }
    }
}
