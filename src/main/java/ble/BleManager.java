/*
 * Talks to a card reader over Bluetooth LE. startScan collects readers by address, and connect
 * opens GATT and blocks until the reader's service is found and notifications are on. transceive
 * writes a request frame and blocks until a full reply frame has arrived. The blocking calls and
 * the GATT callbacks, which run on other threads, share the ready and writeDone flags and the
 * received buffer under one lock, and every callback that changes them calls notifyAll. connect
 * must succeed first, because writeData and transceive give 0 or null while not ready.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.cardreader.ConnectionListener;
import app.cardreader.DeviceInfo;
import app.crypto.Logger;

/**
 * The BLE channel to the reader, used on devices without classic Bluetooth: scans for readers
 * and talks to one over GATT. Frames are written to the write characteristic in 20-byte pieces;
 * the reply arrives as notifications and is complete when "AF" + length + data + 2 bytes are in.
 */
public final class BleManager {

    private static final String TAG = "BleManager";
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Bytes per characteristic write; longer frames go out in pieces of this size, so 45 bytes go
     * as 20, 20 and 5.
     */
    private static final int PIECE = 20;

    private final Context context;
    private ConnectionListener listener;
    private final List<DeviceInfo> devices = new ArrayList<>();
    private List<String> filterList;
    private ScanCallback scanCallback;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private DeviceInfo connectedDevice;
    /**
     * Set by the GATT callbacks once the write characteristic is known and notifications are set
     * up, and cleared on disconnect; connect, writeData and transceive all check it.
     */
    private boolean ready = false;
    /**
     * Set when the last written piece is acknowledged, so writeData sends one piece at a time.
     */
    private boolean writeDone = false;
    /**
     * Collects the notification bytes of the current reply; transceive empties it before each
     * request so stale bytes do not complete the new frame.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * Guards ready, writeDone and received, and is the object the blocking calls wait on and the
     * callbacks notify.
     */
    private final Object lock = new Object();

    public BleManager(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public DeviceInfo getConnectedDevice() {
        return connectedDevice;
    }

    public void setFilterList(List<String> filterList) {
        this.filterList = filterList;
    }

    /**
     * Each reader found (and passing the name filter) is added once and reported as state 1.
     */
    public void startScan(final ConnectionListener scanListener) {
        // Without an LE scanner the call returns at once, leaving the previous list as it was.
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        devices.clear();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                // Devices without a name go by their address with the colons removed, and the name
                // filter is applied to that.
                String name = device.getName() != null ? device.getName() : device.getAddress().replace(":", "");
                // A device is added only once, matched by address ignoring case, so repeated
                // advertisements are not reported again.
                if (!Logger.containsAddress(device.getAddress(), devices) && Logger.matchesFilter(name, filterList)) {
                    DeviceInfo info = new DeviceInfo(name, device.getAddress(), "");
                    devices.add(info);
                    scanListener.onStateChanged(1, info);
                }
            }
        };
        scanner.startScan(scanCallback);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
    }

    /**
     * Connects to the reader, finds its service and turns on notifications; waits up to timeout
     * milliseconds.
     */
    public boolean connect(String address, long timeout) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        synchronized (lock) {
            ready = false;
            // The callbacks that set ready need the lock too; lock.wait below releases it while
            // waiting.
            gatt = device.connectGatt(context, false, callback);
            long deadline = System.currentTimeMillis() + timeout;
            while (!ready && System.currentTimeMillis() < deadline) {
                try {
                    // At least one millisecond, since wait(0) would wait with no limit.
                    lock.wait(Math.max(1, deadline - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            // Reached on timeout or interrupt; the half-open connection is closed so a later
            // connect starts afresh.
            if (!ready) {
                gatt.close();
                gatt = null;
                return false;
            }
        }
        connectedDevice = new DeviceInfo(device.getName(), address, "");
        return true;
    }

    public void disconnect(DeviceInfo device) {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        ready = false;
        connectedDevice = null;
    }

    /**
     * Sends a frame and waits up to timeout seconds for the whole reply frame; null if none.
     */
    public byte[] transceive(byte[] data, int timeout) {
        synchronized (lock) {
            received.reset();
        }
        if (writeData(data, timeout) <= 0) {
            return null;
        }
        // timeout is in seconds here, while connect takes milliseconds.
        long deadline = System.currentTimeMillis() + timeout * 1000L;
        synchronized (lock) {
            while (!frameComplete(received.toByteArray())) {
                long left = deadline - System.currentTimeMillis();
                // A disconnect clears ready and wakes this wait, so the call returns null without
                // waiting out the time.
                if (left <= 0 || !ready) {
                    return null;
                }
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return received.toByteArray();
        }
    }

    /**
     * Writes the frame in 20-byte pieces, each after the previous one is acknowledged.
     * Returns the bytes written, 0 on failure.
     */
    @SuppressWarnings("deprecation")
    public int writeData(byte[] data, int timeout) {
        if (!ready || gatt == null || writeCharacteristic == null || data == null) {
            return 0;
        }
        for (int offset = 0; offset < data.length; offset += PIECE) {
            byte[] piece = java.util.Arrays.copyOfRange(data, offset, Math.min(data.length, offset + PIECE));
            synchronized (lock) {
                writeDone = false;
                writeCharacteristic.setValue(piece);
                // A refused write ends the send at once with 0; pieces already sent are not taken
                // back.
                if (!gatt.writeCharacteristic(writeCharacteristic)) {
                    return 0;
                }
                // Each piece gets its own full timeout, so a frame of n pieces can take up to n
                // times timeout seconds.
                long deadline = System.currentTimeMillis() + timeout * 1000L;
                while (!writeDone) {
                    long left = deadline - System.currentTimeMillis();
                    if (left <= 0) {
                        return 0;
                    }
                    try {
                        lock.wait(left);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                }
            }
        }
        return data.length;
    }

    private static boolean frameComplete(byte[] frame) {
        // The length is big-endian in bytes 2 and 3, and the total adds 2 for "AF", 2 for the
        // length and 2 after the data. For example, bytes 41 46 00 05 need 5 + 6 = 11 bytes in
        // all.
        return frame.length >= 4 && frame[0] == 'A' && frame[1] == 'F'
                && frame.length >= ((frame[2] & 0xFF) << 8) + (frame[3] & 0xFF) + 6;
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Readiness waits for service discovery; the connection alone is not enough.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Read before clearing, so the listener hears only of a drop after a finished
                // connect, not of a failed connect attempt.
                boolean wasReady = ready;
                synchronized (lock) {
                    ready = false;
                    lock.notifyAll();
                }
                if (wasReady && listener != null) {
                    listener.onDisconnected();
                }
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE);
            // Without the service, ready stays false and connect runs out its timeout.
            if (service == null) {
                Logger.error(TAG, "reader service not found");
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY);
            writeCharacteristic = service.getCharacteristic(WRITE);
            if (notify != null) {
                g.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // When the descriptor write starts, readiness is left to onDescriptorWrite, so
                    // transceive cannot write before notifications are on.
                    if (g.writeDescriptor(config)) {
                        return;
                    }
                }
            }
            // Reached when there is no notify characteristic, no descriptor, or the descriptor
            // write was refused; the manager is then ready as long as it can write.
            synchronized (lock) {
                ready = writeCharacteristic != null;
                lock.notifyAll();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            synchronized (lock) {
                ready = writeCharacteristic != null;
                lock.notifyAll();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (lock) {
                // Wakes writeData so it can send the next piece.
                writeDone = true;
                lock.notifyAll();
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value == null) {
                return;
            }
            synchronized (lock) {
                // Notifications may split a reply, so bytes are appended and transceive rechecks
                // frameComplete on each wake.
                received.write(value, 0, value.length);
                lock.notifyAll();
            }
        }
    };
}
