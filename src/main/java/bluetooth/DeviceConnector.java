/*
 * Wraps one BluetoothConnection at a time and offers connect, send, receive and disconnect on top
 * of it. connect, isConnected, send and receive first copy the connection's own connected flag
 * into this object's connected field, so that field reflects the link as of the last such call.
 * Connecting closes an open link and replaces the connection object, so references to the old one
 * go stale.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.cardreader.DeviceInfo;
import app.crypto.Logger;
import util.StringUtil;

import java.util.regex.Pattern;

public final class DeviceConnector extends Thread {
    private static String logTag = "ConnectDevice";
    public boolean connected = false;
    public BluetoothConnection connection = new BluetoothConnection();
    private byte[] receiveBuffer = new byte[5000];

    /**
     * XOR of all bytes: {0x01, 0x02, 0x03} gives 0x00, and an empty array gives 0.
     */
    private static byte checksum(byte[] data) {
        byte res = 0;
        int i = 0;
        while(i < data.length) {
            res = ((byte)(res ^ data[i]));
            ++i;
        }

        return res;
    }

    /**
     * Same close-then-replace sequence as connect, but hands a ConnectionCallback to the new
     * connection.
     */
    private void connectWithCallback(String deviceAddress, ConnectionCallback listener, long time) {
        this.connected = this.connection.connected;
        if(this.connected) {
            this.connection.closeConnection();
        }

        this.connection = new BluetoothConnection(deviceAddress, listener);
        this.connected = this.connection.connect(time);
    }

    /**
     * An empty string returns false before the regex runs, because "[0-9]*" would otherwise match
     * it. For example, "123" gives true and "12a" gives false.
     */
    private static boolean isNumeric(String str) {
        if(!"".equals(str)) {
            return Pattern.compile("[0-9]*").matcher(str).matches();
        }

        return false;
    }

    /**
     * Big-endian fold: {0x01, 0x02} gives 0x0102 = 258. In arrays longer than four bytes, only the
     * last four survive, because the earlier ones shift out of the int.
     */
    private static int bytesToInt(byte[] src) {
        int value = 0;
        int i = 0;
        while(i < src.length) {
            value = (value << 8) | (src[i] & 255);
            ++i;
        }
        
        return value;
    }

    /**
     * Maps BOND_NONE (10), BOND_BONDING (11) and BOND_BONDED (12) to 0, 1 and 2; any other value
     * gives 111.
     */
    private int getBondState() {
        switch(this.connection.device.getBondState()) {
            case BluetoothDevice.BOND_NONE: {
                return 0;
            }
            case BluetoothDevice.BOND_BONDING: {
                return 1;
            }

            case BluetoothDevice.BOND_BONDED: {
                return 2;
            }

            default: {
                return 111;
            }
        }
    }

    public final void connect(String deviceAddress, Context context, long timeout) {
        this.connected = this.connection.connected;
        if(this.connected) {
            this.connection.closeConnection();
        }

        this.connection = new BluetoothConnection(deviceAddress);
        this.connected = this.connection.connect(timeout);
    }

    public final boolean isConnected() {
        this.connected = this.connection.connected;
        return this.connected;
    }

    /**
     * Writes the request, then reads a reply whatever the write result was, and stores that reply
     * in receiveBuffer. The reply is returned only when the write reported a positive count and
     * the read was non-null; otherwise, and whenever the link is down or lpData is null, the
     * method returns null.
     */
    public final byte[] receive(byte[] lpData, int nTimeOut) {
        this.connected = this.connection.connected;
        if(this.connected) {
            byte[] retData = null;
            if(lpData != null) {
                int writeResult = this.connection.writeData(lpData, nTimeOut);
                Logger.debug("ConnectDevice", "l::" + writeResult);
                retData = this.connection.readData();
                this.receiveBuffer = retData;
                if(writeResult <= 0 || retData == null) {
                    return null;
                }

                return retData;
            }
        }

        return null;
    }

    /**
     * Returns the byte count only when the whole array was written; a partial write, null input or
     * a closed link all give 0.
     */
    public final int send(byte[] lpData, int nTimeOut) {
        this.connected = this.connection.connected;
        if(this.connected) {
            if(lpData == null) {
                return 0;
            }

            StringUtil.logBytes(lpData, StringUtil.newBuilder("orderStr::"), "ConnectDevice");
            int writeResult = this.connection.writeData(lpData, nTimeOut);
            Logger.debug("ConnectDevice", "l::" + writeResult);
            if(writeResult == lpData.length) {
                return writeResult;
            }

            return 0;
        }

        return 0;
    }

    public final boolean disconnect() {
        this.connection.closeConnection();
        this.connected = false;
        return false;
    }

    /**
     * Returns null while disconnected; otherwise returns the device's name and address, with a
     * null third field.
     */
    public final DeviceInfo getDeviceInfo() {
        String address = null;
        String name = this.connection.connected ? this.connection.device.getName() : null;
        DeviceConnector deviceConnector = this.connection.connected ? this : null;
        if(deviceConnector != null) {
            if(this.connection.connected) {
                address = this.connection.device.getAddress();
            }

            return new DeviceInfo(name, address, null);
        }

        return null;
    }
}
