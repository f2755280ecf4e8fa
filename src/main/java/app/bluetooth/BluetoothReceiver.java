/*
 * Turns Android Bluetooth broadcasts into callbacks on the listener held by a BlueManager,
 * reaching that manager's listener, device list, name list, filter list and connected device
 * through its static accessors. A discovered device must pass a duplicate-address check, an
 * optional UUID match against the name list and a name filter before it is added to the shared
 * device list and reported. Discovery end and link loss are reported with codes 0 and 2, and the
 * other handled actions are only logged.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;

import app.cardreader.DeviceInfo;
import app.crypto.Logger;
import device.bluetooth.BlueManager;

import java.util.Iterator;

public class BluetoothReceiver extends BroadcastReceiver {

    /**
     * Reassigned from the intent on each FOUND or BOND_STATE_CHANGED broadcast, so it holds only
     * the most recent device, not one per call.
     */
    private BluetoothDevice device;
    private BlueManager manager;

    public BluetoothReceiver(BlueManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This check is not part of the else-if chain below: after state 0 is reported with no
        // device, control falls through to the final else and returns.
        if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
            BlueManager.getListener(this.manager).onStateChanged(0, null);
        }
        if ("android.bluetooth.device.action.FOUND".equals(action)) {
            device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            // Devices whose address Logger.containsAddress finds in the manager's device list are
            // ignored, so a device found twice in one scan is reported once.
            if (!Logger.containsAddress(device.getAddress(), BlueManager.getDeviceList(this.manager))) {
                Logger.debug("BlueManager", "Found Device>>>Name::" + device.getName() + ">>>Address::" + "getAddress::" + device.getAddress());
                // Starts true so that, with no name list set, every new device goes on to the name
                // filter. With a list set, the flag is reset, and only a case-insensitive match
                // between one of the device's UUID strings and a list entry sets it again.
                boolean fFilterMatch = true;
                if (BlueManager.getNameList(this.manager) != null) {
                    ParcelUuid[] uuids = device.getUuids();
                    if (uuids == null) {
                        // When a name list is set, a device that reports no UUIDs is dropped
                        // without any callback.
                        return;
                    }
                    for (int i = 0; i < uuids.length; i++) {
                        Logger.debug("BlueManager", "i::" + i + ">>>Uuid::" + uuids[i]);
                    }
                    fFilterMatch = false;
                    for (int index = 0; index < uuids.length; index++) {
                        String uuid = uuids[index].toString();
                        Iterator nameIter = BlueManager.getNameList(this.manager).iterator();
                        while (true) {
                            if (!nameIter.hasNext()) {
                                break;
                            } else if (uuid.equalsIgnoreCase((String) nameIter.next())) {
                                fFilterMatch = true;
                                break;
                            }
                        }
                        if (fFilterMatch) {
                            break;
                        }
                    }
                }
                Logger.debug("BlueManager", "fFilterMatch::" + fFilterMatch);
                // The address is checked against the device list again just before the device is
                // added.
                if (fFilterMatch && !Logger.containsAddress(device.getAddress(), BlueManager.getDeviceList(this.manager))) {
                    Logger.debug("BlueManager", "onDeviceDiscovered...");
                    String deviceName = device.getName();
                    if (deviceName == null) {
                        Logger.error("BlueManager", "设备名称为空...地址::" + device.getAddress());
                        // A nameless device is named by its address without colons, so
                        // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, and the name filter and listener
                        // still get a non-null name.
                        deviceName = device.getAddress();
                        deviceName = deviceName.replace(":", "");
                        Logger.debug("BlueManager", "获得设备名称::" + deviceName);
                    }
                    DeviceInfo bluetoothDevice = new DeviceInfo(deviceName, device.getAddress(), "");
                    // Only devices whose name passes the manager's filter list are stored and
                    // reported with state 1; others are dropped silently.
                    if (Logger.matchesFilter(bluetoothDevice.getName(), BlueManager.getFilterList(this.manager))) {
                        BlueManager.getDeviceList(this.manager).add(bluetoothDevice);
                        BlueManager.getListener(this.manager).onStateChanged(1, bluetoothDevice);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
            Logger.debug("BlueManager", "蓝牙连接断开");
            // Link loss is reported with code 2 only when the manager has a connected device, and
            // it is reported for that device rather than the one in the intent.
            if (BlueManager.getConnectedDevice(this.manager) != null) {
                BlueManager.getListener(this.manager).onDeviceStateChanged(2, BlueManager.getConnectedDevice(this.manager));
                return;
            }
            return;
        } else if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
            Logger.debug("BlueManager", "ACTION_BOND_STATE_CHANGED。。。");
            device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            device.getBondState();
            return;
        } else if ("android.bluetooth.adapter.action.SCAN_MODE_CHANGED".equals(action)) {
            Logger.debug("BlueManager", "ACTION_SCAN_MODE_CHANGED");
            return;
        } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            Logger.debug("BlueManager", "ACTION_STATE_CHANGED>>>bleState::" + intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0));
            return;
        } else if ("android.bluetooth.device.action.PAIRING_REQUEST".equals(action)) {
            Logger.debug("BlueManager", "PAIRING_REQUEST...");
            int type = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_VARIANT", Integer.MIN_VALUE);
            StringBuilder stringBuffer = new StringBuilder("type:");
            stringBuffer.append(type);
            int pairingKey = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_KEY", Integer.MIN_VALUE);
            stringBuffer = new StringBuilder("pairingKey:");
            stringBuffer.append(pairingKey);
            return;
        } else {
            return;
        }
    }
}
