package device.bluetooth;

import app.bluetooth.BluetoothReceiver;
import com.payment.blinkpe.app.NetworkUtils;
import app.crypto.Logger;
import app.crypto.PinBlockFormatter;
import ble.BleManager;
import bluetooth.DeviceConnector;
import org.apache.commons.codec.DecoderException;
import app.cardreader.ConnectionListener;
import app.cardreader.DeviceInfo;
import app.cardreader.KeyValuePair;
import app.cardreader.NamedValue;
import app.cardreader.TrustAllManager;
import util.StringUtil;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlueManager {
    public static BlueManager instance;
    public DeviceConnector classicManager;
    private boolean isNewVersion;
    private List<String> nameList = null;
    public List<DeviceInfo> deviceList = new ArrayList<>();
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public ConnectionListener listener;
    public List<String> filterList = null;
    public BleManager leManager;
    public boolean bleMode = false;
    private DeviceInfo connectedDevice;
    public boolean scanning = false;
    private BroadcastReceiver receiver = new BluetoothReceiver(this);
    private boolean receiverRegistered;
    private static WeakReference<Context> appContext;
    private String firmwareVersion = "";
    private String key = "";
    private char sequence = 0;
    private byte[] lastCommand = null;
    private static String versionKey = "version";
    private static String keyKey = "key";
    private static String newVersionKey = "isNewVer";
    private static int connectTimeout = 5000;
    private static int readTimeout = 5000;
    private static String serverUrl = "http://update.vendor.example:8087/file/";
    private static String logTag = "BlueManager";
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
    private int blockSize = 256;
    private int packetIndex = 1;
    private int totalLength = 0;
    private int address = 0;
    private int currentLength = 0;
    private int readLength = 0;
    private Map<String, String> resultCache = new HashMap<>();

    public BlueManager() {
    }

    private int sendCommandList(String[] commands, int index) {
        int count;
        do {
            Logger.info("BlueManager", "================================================");
            Logger.info("BlueManager", "开始发送第 " + index + " 条指令");
            count = commands.length;
            String command = commands[index - 1];
            if (command.length() < 4) {
                return index;
            }
            String header = command.substring(0, 4);
            String body = command.substring(4);
            nextSequence();
            byte[] headerBytes = Logger.hexToBytes(header);
            byte[] bodyBytes = Logger.hexToBytes(body);
            byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/',
                    (char) (headerBytes[0] & 0xff), (char) (headerBytes[1] & 0xff), sequence, bodyBytes, '\u0003'), 0);
            StringUtil.logBytes(response,
                    new StringBuilder("发送第 ").append(index).append(" 条指令结果>>>revBytes::"), "BlueManager");
            if (!isSuccessResponse(response, (char) (headerBytes[0] & 0xff), (char) (headerBytes[1] & 0xff))) {
                Logger.error("BlueManager", "发送第" + index + "条指令接收数据错误...");
                return index;
            }
            Logger.success("BlueManager", "发送第 " + index + " 条指令成功...");
            index++;
        } while (index != count + 1);
        return 0;
    }

    // Frame sequence number: 255 wraps to 1, any other value advances by 2.
    private void nextSequence() {
        int value = this.sequence;
        char next;
        if (value == 255) {
            next = '\u0001';
        } else {
            value += 2;
            next = (char) value;
        }
        this.sequence = next;
    }

    public static DeviceConnector getClassicManager(BlueManager manager) {
        return manager.classicManager;
    }

    private boolean clearInitData() {
        Logger.debug("BlueManager", "deleteInitData...");
        nextSequence();
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u001a', sequence, null, '\u0003'), 0);
        Logger.debug("BlueManager", "receiveRes::" + response);
        return isSuccessResponse(response, '\u001c', '\u001a');
    }

    private String connectNoneNameDevice(String deviceAddress, long timeout) {
        Logger.debug("BlueManager", "connectNoneNameDevice>>>addStr::".concat(String.valueOf(deviceAddress)));
        String name = null;
        try {
            classicManager.connect(deviceAddress, appContext.get(), timeout);
            if (classicManager.isConnected()) {
                Logger.debug("BlueManager", "connectNoneNameDevice>>>success:".concat(String.valueOf(deviceAddress)));
                name = (connectedDevice = classicManager.getDeviceInfo()).getName();
            } else {
                Logger.debug("BlueManager", "connectNoneNameDevice>>>failed:".concat(String.valueOf(deviceAddress)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        classicManager.disconnect();
        return name;
    }

    private Map<String, String> resetReadState() {
        packetIndex = 1;
        totalLength = 0;
        address = 0;
        currentLength = readLength = blockSize;
        resultCache = new HashMap<>();
        return readUserInfo(address, readLength);
    }

    // Builds tag + BER length (one byte, 0x81 or 0x82 form) + value.
    private static String tlvStr(String tag, String value) {
        int length = value.length();
        if (length <= 254) {
            return StringUtil.newBuilder(tag)
                    .append(Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) (length / 2)).toString())))
                    .append(value).toString();
        }
        if (256 <= length && length <= 510) {
            return tag + "81" + Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) (length / 2)).toString())) + value;
        }
        int half = length / 2;
        return tag + "82" + Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) (half >> 8)).toString()))
                + Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) (half & 0xff)).toString())) + value;
    }

    private Map<String, String> getIcCardNumber() {
        Map map = StringUtil.startOperation("BlueManager", "getICCardNum...");
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', 'Z', sequence, null, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] data = new byte[dataLength];
                System.arraycopy(response, 6, data, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(data);
                if (items == null) {
                    map.put("0000", "0001");
                    return map;
                }
                String value = items.get(0).value;
                if (value != null && !"".equals(value)) {
                    map.putAll(Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(value)), 2));
                    return map;
                }
                map.put("0000", "0001");
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 50) {
                map.put("0000", "0003");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    private static String buildVersionParams(NamedValue versionInfo) {
        String ksn = StringUtil.newBuilder("ksn=").append(versionInfo.getKey()).toString();
        String version = "&firmwareVersion=" + versionInfo.getValue();
        return ksn + version;
    }

    private Map<String, String> getDeviceTime() {
        Map map = StringUtil.startOperation("BlueManager", "getTime...");
        nextSequence();
        byte[] data = Logger.hexToBytes("");
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u000b', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                map.putAll(Logger.parseTlvMap(Logger.parseTlvList(body), 2));
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    private Map<String, String> getPinInputState() {
        Map map = StringUtil.startOperation("BlueManager", "getPINInputState...");
        String date = dateFormat.format(new Date());
        String time = timeFormat.format(new Date());
        String tlv = (date != null && !"".equals(date) ? tlvStr("9A", date) : "")
                + (time != null && !"".equals(time) ? tlvStr("9F21", time) : "")
                + tlvStr("9F02", "000000000000") + tlvStr("9F03", "000000000000") + tlvStr("9C", "31") + tlvStr("DF7C", "01")
                + tlvStr("DF70", "00") + tlvStr("DF71", "06") + tlvStr("DF72", "01") + tlvStr("DF73", "00")
                + tlvStr("DF35", "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F24995F34");
        Logger.debug("BlueManager", "tlvStr::".concat(String.valueOf(tlv)));
        byte[] data = Logger.hexToBytes(tlvStr("01", tlv));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0000', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items == null) {
                    map.put("0000", "0001");
                    return map;
                }
                String value = items.get(0).value;
                if (value != null && !"".equals(value)) {
                    map.putAll(Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(value)), 1));
                    return map;
                }
                map.put("0000", "0001");
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 54) {
                map.put("0000", "0003");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    // Reads the user info block in packets; the first two characters carry the total length.
    private Map<String, String> readUserInfo(int offset, int length) {
        Logger.debug("BlueManager", "readUserInfo");
        char offsetHigh = (char) (offset >> 8);
        int offsetLow = offset - (offsetHigh << 8);
        try {
            char lengthHigh = (char) (length >> 8);
            nextSequence();
            byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(Logger.stringToBytes(
                    "" + offsetHigh + (char) offsetLow + lengthHigh + (char) (length - (lengthHigh << 8))))));
            byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\b', sequence, data, '\u0003'), 0);
            Logger.debug("BlueManager", "receiveRes::" + Logger.bytesToHex(response));
            if (response == null) {
                this.resultCache.clear();
                this.resultCache.put("0000", "0001");
                return this.resultCache;
            }
            if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                this.resultCache.clear();
                this.resultCache.put("0000", "0002");
                return this.resultCache;
            }
            if (response.length > 5) {
                byte status1 = response[4];
                byte status2 = response[5];
                if (status1 == 48 && status2 == 48) {
                    this.resultCache.put("0000", "0000");
                    int dataLength = response.length - 6;
                    byte[] body = new byte[dataLength];
                    System.arraycopy(response, 6, body, 0, dataLength);
                    String received = Logger.parseTlvMap(Logger.parseTlvList(body), 0).get("01");
                    if (received == null) {
                        this.resultCache.clear();
                        this.resultCache.put("0000", "0001");
                        return this.resultCache;
                    }
                    Logger.debug("BlueManager", "revStr::".concat(received));
                    String cached = this.resultCache.get("01");
                    if (cached != null && !"".equals(cached)) {
                        received = cached + received;
                    }
                    Logger.debug("BlueManager", "curPack::" + packetIndex);
                    if (packetIndex == 1) {
                        char high = received.charAt(0);
                        char low = received.charAt(1);
                        if (high > '\b') {
                            this.resultCache.put("01", "");
                            return this.resultCache;
                        }
                        this.totalLength = (high << 8) + low + 2;
                    }
                    Logger.debug("BlueManager", "curLen::" + this.currentLength);
                    Logger.debug("BlueManager", "countLen::" + this.totalLength);
                    Logger.debug("BlueManager", "ts.length::" + received.length());
                    int total = this.totalLength;
                    if (total <= this.currentLength) {
                        String content = received.substring(2, total);
                        this.resultCache.put("01", content);
                        return this.resultCache;
                    }
                    this.resultCache.put("01", received);
                    packetIndex++;
                    int totalNow = this.totalLength;
                    int current = this.currentLength;
                    int remaining = totalNow - current;
                    readLength = remaining;
                    address = current;
                    int block = this.blockSize;
                    if (remaining >= block) {
                        this.currentLength = current + block;
                        readLength = block;
                    } else {
                        this.currentLength = current + remaining;
                    }
                    Logger.debug("BlueManager", "curLen::" + this.currentLength);
                    Logger.debug("BlueManager", "pyAddress::" + address);
                    return readUserInfo(address, readLength);
                }
                if (status1 == 48 && status2 == 55) {
                    this.resultCache.clear();
                    this.resultCache.put("0000", "0002");
                    return this.resultCache;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.resultCache.clear();
        this.resultCache.put("0000", "0001");
        return this.resultCache;
    }

    private DeviceInfo getCurrentDevice() {
        return connectedDevice;
    }

    // Writes the length-prefixed info in blocks of blockSize bytes.
    private boolean writeUserInfo(String info) {
        Logger.debug("BlueManager", "writeUserInfo...");
        if (info == null) {
            return false;
        }
        int length = info.length();
        Logger.debug("BlueManager", "il::".concat(String.valueOf(length)));
        if (length == 0) {
            return false;
        }
        try {
            int block = this.blockSize;
            byte[] infoBytes = info.getBytes("UTF-8");
            int infoLength = infoBytes.length;
            byte[] bytes = new byte[infoLength + 2];
            bytes[0] = (byte) (infoLength >> 8);
            bytes[1] = (byte) infoLength;
            System.arraycopy(infoBytes, 0, bytes, 2, infoLength);
            Logger.debug("BlueManager", "inStr::".concat(info));
            int total = bytes.length;
            int rest = total % block;
            int packet = 1;
            int packetCount;
            if (rest == 0) {
                packetCount = total / block;
            } else {
                packetCount = total / block + 1;
            }
            int offset = 0;
            while (packet < packetCount) {
                byte[] chunk = new byte[block];
                System.arraycopy(bytes, offset, chunk, 0, block);
                char offsetHigh = (char) (offset >> 8);
                char blockHigh = (char) (block >> 8);
                nextSequence();
                byte[] data = Logger.hexToBytes(tlvStr("01",
                        Logger.bytesToHex(Logger.stringToBytes("" + offsetHigh + (char) (offset - (offsetHigh << 8)) + blockHigh + (char) (block - (blockHigh << 8)))) + Logger.bytesToHex(chunk)));
                Logger.debug("BlueManager", "apduStr::".concat(String.valueOf(data)));
                byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0006', sequence, data, '\u0003'), 0);
                Logger.debug("BlueManager", "receiveRes::" + Logger.bytesToHex(response));
                if (!isSuccessResponse(response, '\u001e', '\u0006')) {
                    return false;
                }
                packet++;
                offset = (packet - 1) * block;
            }
            if (packet == packetCount) {
                int lastLength = total - offset;
                byte[] chunk = new byte[lastLength];
                System.arraycopy(bytes, offset, chunk, 0, lastLength);
                char offsetHigh = (char) (offset >> 8);
                char lastHigh = (char) (lastLength >> 8);
                nextSequence();
                byte[] data = Logger.hexToBytes(tlvStr("01",
                        Logger.bytesToHex(Logger.stringToBytes("" + offsetHigh + (char) (offset - (offsetHigh << 8)) + lastHigh + (char) (lastLength - (lastHigh << 8)))) + Logger.bytesToHex(chunk)));
                Logger.debug("BlueManager", "apduStr::".concat(String.valueOf(data)));
                byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0006', sequence, data, '\u0003'), 0);
                Logger.debug("BlueManager", "receiveRes::" + Logger.bytesToHex(response));
                return isSuccessResponse(response, '\u001e', '\u0006');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean computeMac(byte[] input, boolean standard) {
        Logger.debug("BlueManager", "calcMac...");
        String hex = Logger.bytesToHex(input);
        if (hex.length() < 20) {
            return false;
        }
        int nibble = (Integer.parseInt(hex.substring(19, 20), 16) & 0xe) + 1;
        String adjusted = hex.substring(0, 19) + Integer.toHexString(nibble) + hex.substring(20);
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", adjusted)
                + tlvStr("02", standard ? Logger.bytesToHex(Logger.stringToBytes("Z")) : Logger.bytesToHex(Logger.stringToBytes("\\"))));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0005', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001e', '\u0005');
    }

    private boolean initDevice(String[] values) {
        Logger.debug("BlueManager", "initDevice...");
        try {
            Logger.debug("BlueManager", "writeDeviceInfo...");
            if (values.length != 11) {
                return false;
            }
            nextSequence();
            String value01 = values[0];
            String value02 = values[1];
            String value03 = values[2];
            String value04 = values[3];
            String value05 = values[4];
            String value06 = values[5];
            String value07 = values[6];
            String value08 = values[7];
            String value09 = values[8];
            String value0A = values[9];
            String value0B = values[10];
            String tlv = "";
            if (value01 != null && !"".equals(value01)) {
                tlv = tlv + tlvStr("01", value01);
            }
            if (value02 != null && !"".equals(value02)) {
                tlv = tlv + tlvStr("02", value02);
            }
            if (value03 != null && !"".equals(value03)) {
                tlv = tlv + tlvStr("03", value03);
            }
            if (value04 != null && !"".equals(value04)) {
                tlv = tlv + tlvStr("04", value04);
            }
            if (value05 != null && !"".equals(value05)) {
                tlv = tlv + tlvStr("05", value05);
            }
            if (value06 != null && !"".equals(value06)) {
                for (int length = value06.length(); length < 32; length++) {
                    value06 = StringUtil.concat(value06, "F");
                }
                tlv = tlv + tlvStr("06", value06);
            }
            if (value07 != null && !"".equals(value07)) {
                tlv = tlv + tlvStr("07", value07);
            }
            if (value08 != null && !"".equals(value08)) {
                tlv = tlv + tlvStr("08", value08);
            }
            if (value09 != null && !"".equals(value09)) {
                tlv = tlv + tlvStr("09", value09);
            }
            if (value0A != null && !"".equals(value0A)) {
                tlv = tlv + tlvStr("0A", value0A);
            }
            if (value0B != null && !"".equals(value0B)) {
                tlv = tlv + tlvStr("0B", value0B);
            }
            byte[] data = Logger.hexToBytes(tlv);
            this.lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'ñ', '\u0003', this.sequence, data, '\u0003');
            Logger.debug("BlueManager", StringUtil.newBuilder("sendMsg::").append(this.lastCommand).toString());
            byte[] response = this.sendAndReceive(this.lastCommand, 0);
            StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
            return isSuccessResponse(response, 'ñ', '\u0003');
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private int sendFileOrders(String[] commands) {
        Logger.debug("BlueManager", "sendFileOrder...");
        return this.sendCommandList(commands, 1);
    }

    private static String padHex4(int value) {
        String hex = Integer.toHexString(value);
        int length = hex.length();
        String prefix;
        if (length == 1) {
            prefix = "000";
        } else if (length == 2) {
            prefix = "00";
        } else {
            if (length != 3) {
                if (length > 4) {
                    hex = hex.substring(length - 4);
                }
                return hex;
            }
            prefix = "0";
        }
        hex = StringUtil.concat(prefix, hex);
        return hex;
    }

    public static DeviceInfo getConnectedDevice(BlueManager manager) {
        return manager.connectedDevice;
    }

    private boolean sendExtraData(String text) {
        if (text == null) {
            return false;
        }
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(text.getBytes())));
        sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'ñ', '\u0002', sequence, data, '\u0003'), 0);
        return true;
    }

    private byte[] sendAndReceive(byte[] command, int timeout) {
        if (timeout <= 0) {
            timeout = 30;
        }
        if (command != null) {
            StringUtil.logBytes(command, StringUtil.newBuilder("sendBytes::"), "BlueManager");
        } else {
            Logger.error("BlueManager", "sendBytes is null...");
        }
        byte[] received;
        if (!this.bleMode) {
            received = this.classicManager.receive(command, timeout);
        } else {
            received = this.leManager.transceive(command, timeout);
        }
        if (received == null) {
            return null;
        }
        if (received.length == 2 && received[0] == 48 && received[1] == 55) {
            return received;
        }
        StringUtil.logBytes(received, StringUtil.newBuilder("revBytes::"), "BlueManager");
        byte[] unpacked = unpackResponse(received);
        StringUtil.logBytes(unpacked, StringUtil.newBuilder("verifyReVXXX return::"), "BlueManager");
        return unpacked;
    }

    private int sendOnly(byte[] command, int timeout) {
        if (command != null) {
            StringUtil.logBytes(command, StringUtil.newBuilder("sendOrder_onlySend::endBytes::"), "BlueManager");
        } else {
            Logger.error("BlueManager", "sendBytes is null...");
        }
        Logger.error("BlueManager", StringUtil.newBuilder("connectDevice == null:").append(this.classicManager == null).toString());
        if (!this.bleMode) {
            DeviceConnector connector = this.classicManager;
            if ((connector.connected = connector.connection.connected) && command != null) {
                StringUtil.logBytes(command, StringUtil.newBuilder("orderStr::"), "ConnectDevice");
                int written = connector.connection.writeData(command, 30);
                Logger.debug("ConnectDevice", "l::".concat(String.valueOf(written)));
                if (written == command.length) {
                    return written;
                }
            }
            return 0;
        }
        return this.leManager.writeData(command, 30);
    }

    public static BlueManager getInstance(Context context, ConnectionListener connectionListener) {
        appContext = new WeakReference<>(context);
        if (instance == null) {
            Logger.debug("BlueManager", "blueManager is null and new instance");
            instance = new BlueManager();
            boolean hasClassicBluetooth = context.getPackageManager().hasSystemFeature("android.hardware.bluetooth");
            if (hasClassicBluetooth) {
                instance.bleMode = false;
            } else {
                instance.bleMode = true;
            }
            Logger.debug("BlueManager",
                    StringUtil.newBuilder("Bluetooth mode:").append(hasClassicBluetooth ? "FEATURE_BLUETOOTH" : "FEATURE_BLUETOOTH_LE").toString());
            if (instance.bleMode) {
                instance.leManager = new BleManager(context, connectionListener);
            } else {
                instance.classicManager = new DeviceConnector();
                if (instance.receiverRegistered) {
                    instance.unregisterBluetoothReceiver();
                }
                instance.registerBluetoothReceiver();
            }
        }
        instance.listener = connectionListener;
        return instance;
    }

    private Map<String, String> pbocTransEnd(int result) {
        Map map = StringUtil.startOperation("BlueManager", "pbocTransEnd...");
        String hex = Integer.toHexString(result);
        byte[] data = Logger.hexToBytes(tlvStr("01", hex.length() == 1 ? StringUtil.concat("0", hex) : hex));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0007', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                map.putAll(Logger.parseTlvMap(Logger.parseTlvList(body), 1));
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public static String createPath(String path) {
        File file = new File(path);
        String absolutePath;
        if (!file.mkdirs()) {
            try {
                file.createNewFile();
                absolutePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                absolutePath = null;
            }
        } else {
            absolutePath = file.getAbsolutePath();
        }
        return absolutePath;
    }

    public static ConnectionListener getListener(BlueManager manager) {
        return manager.listener;
    }

    // Tag + single length byte + value.
    private static String shortTlvStr(String tag, String value) {
        return StringUtil.newBuilder(tag)
                .append(Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) (value.length() / 2)).toString())))
                .append(value).toString();
    }

    private boolean setTacInfo(String[] values) {
        Logger.debug("BlueManager", "setTACInfo...");
        if (values.length != 5) {
            return false;
        }
        String tlv = "";
        String aid = values[0];
        String appVersion = values[1];
        String tacDefault = values[2];
        String tacOnline = values[3];
        String tacDenial = values[4];
        if (aid != null && !"".equals(aid)) {
            tlv = tlv + tlvStr("9F06", aid);
        }
        if (appVersion != null && !"".equals(appVersion)) {
            tlv = tlv + tlvStr("9F09", appVersion);
        }
        if (tacDefault != null && !"".equals(tacDefault)) {
            tlv = tlv + tlvStr("DF11", tacDefault);
        }
        if (tacOnline != null && !"".equals(tacOnline)) {
            tlv = tlv + tlvStr("DF12", tacOnline);
        }
        if (tacDenial != null && !"".equals(tacDenial)) {
            tlv = tlv + tlvStr("DF13", tacDenial);
        }
        Logger.debug("BlueManager", "tlvStr::".concat(String.valueOf(tlv)));
        byte[] data = Logger.hexToBytes(tlvStr("01", tlv));
        this.lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0010', this.sequence, data, '\u0003');
        byte[] response = this.sendAndReceive(this.lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001c', '\u0010');
    }

    private static String buildKeyParams(KeyValuePair keyInfo) {
        String ksn = StringUtil.newBuilder("ksn=").append(keyInfo.getKey()).toString();
        String keyParam = "&key=" + keyInfo.getValue();
        return ksn + keyParam;
    }

    // Checks the LRC of a response frame and returns its data part.
    private static byte[] unpackResponse(byte[] response) {
        if (response == null) {
            return null;
        }
        byte lengthHighByte = response[2];
        byte lengthLowByte = response[3];
        StringBuilder builder = StringUtil.newBuilder("lenH::");
        char lengthHigh = (char) (lengthHighByte & 0xff);
        StringBuilder builder1 = builder.append((int) lengthHigh).append(">>>lenL::");
        char lengthLow = (char) (lengthLowByte & 0xff);
        Logger.debug("BlueManager", builder1.append((int) lengthLow).toString());
        int dataLength = lengthLow + (lengthHigh << 8);
        Logger.debug("BlueManager", "dataLen::".concat(String.valueOf(dataLength)));
        int checkedLength = dataLength + 4;
        byte[] checked = new byte[checkedLength];
        System.arraycopy(response, 2, checked, 0, checkedLength);
        if (!Logger.checkLrc(new String(Logger.decodeBytes(checked)))) {
            Logger.debug("BlueManager", "LRC 校验失败...");
            return null;
        }
        byte[] data = new byte[dataLength];
        System.arraycopy(response, 4, data, 0, dataLength);
        return data;
    }

    public static WeakReference getAppContextRef() {
        return appContext;
    }

    private Map<String, String> reverseTrans(int result) {
        Map map = StringUtil.startOperation("BlueManager", "reversalTrans...");
        String hex = Integer.toHexString(result);
        byte[] data = Logger.hexToBytes(tlvStr("01", hex.length() == 1 ? StringUtil.concat("0", hex) : hex));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\t', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                if (result == 0) {
                    return map;
                }
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items == null) {
                    map.put("0000", "0001");
                    return map;
                }
                String value = items.get(0).value;
                if (value != null && !"".equals(value)) {
                    map.putAll(Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(value)), 1));
                    return map;
                }
                map.put("0000", "0001");
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    private Map<String, String> setDeviceTime(byte[] time) {
        Map map = StringUtil.startOperation("BlueManager", "setTime...");
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(time)));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001a', '!', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public static BleManager getLeManager(BlueManager manager) {
        return manager.leManager;
    }

    private boolean setTradeInfo(String[] values) {
        Logger.debug("BlueManager", "setTradeInfo...");
        if (values.length != 3) {
            return false;
        }
        String tlv = "";
        String countryCode = values[0];
        String currencyCode = values[1];
        String serialNumber = values[2];
        if (countryCode != null && !"".equals(countryCode)) {
            tlv = tlv + tlvStr("9F1A", countryCode);
        }
        if (currencyCode != null && !"".equals(currencyCode)) {
            tlv = tlv + tlvStr("5F2A", currencyCode);
        }
        if (serialNumber != null && !"".equals(serialNumber)) {
            tlv = tlv + tlvStr("9F1E", serialNumber);
        }
        Logger.debug("BlueManager", "tlvStr::".concat(String.valueOf(tlv)));
        byte[] data = Logger.hexToBytes(tlvStr("01", tlv));
        this.lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0012', this.sequence, data, '\u0003');
        byte[] response = this.sendAndReceive(this.lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001c', '\u0012');
    }

    public static List getDeviceList(BlueManager manager) {
        return manager.deviceList;
    }

    private void setNameList(String... names) {
        this.nameList = new ArrayList<>();
        int count = names.length;
        for (int index = 0; index < count; index++) {
            this.nameList.add(names[index]);
        }
    }

    public static List getNameList(BlueManager manager) {
        return manager.nameList;
    }

    public static List getFilterList(BlueManager manager) {
        return manager.filterList;
    }

    public static DeviceInfo setConnectedDevice(BlueManager manager, DeviceInfo device) {
        manager.connectedDevice = device;
        return device;
    }

    public static boolean isBleMode(BlueManager manager) {
        return manager.bleMode;
    }

    private static boolean isSuccessResponse(byte[] response, char command1, char command2) {
        if (response != null && response.length >= 6) {
            byte id1 = response[1];
            byte id2 = response[2];
            Logger.debug("BlueManager", StringUtil.newBuilder("id::").append(Logger.bytesToHex(new byte[]{id1, id2})).toString());
            if ((char) (id1 & 0xff) == command1 && (char) (id2 & 0xff) == command2) {
                byte status1 = response[4];
                byte status2 = response[5];
                Logger.debug("BlueManager", StringUtil.newBuilder("id::").append(Logger.bytesToHex(new byte[]{status1, status2})).toString());
                if ((char) (status1 & 0xff) == '0' && (char) (status2 & 0xff) == '0') {
                    return true;
                }
            }
        }
        return false;
    }

    private static void noOperation() {
    }

    private static byte[] noResponse() {
        return null;
    }

    private boolean closeClassic() {
        return classicManager.disconnect();
    }

    private boolean writeDeviceInfo(String[] values) {
        Logger.debug("BlueManager", "writeDeviceInfo...");
        if (values.length != 11) {
            return false;
        }
        nextSequence();
        String value01 = values[0];
        String value02 = values[1];
        String value03 = values[2];
        String value04 = values[3];
        String value05 = values[4];
        String value06 = values[5];
        String value07 = values[6];
        String value08 = values[7];
        String value09 = values[8];
        String value0A = values[9];
        String value0B = values[10];
        String tlv = "";
        if (value01 != null && !"".equals(value01)) {
            tlv = tlv + tlvStr("01", value01);
        }
        if (value02 != null && !"".equals(value02)) {
            tlv = tlv + tlvStr("02", value02);
        }
        if (value03 != null && !"".equals(value03)) {
            tlv = tlv + tlvStr("03", value03);
        }
        if (value04 != null && !"".equals(value04)) {
            tlv = tlv + tlvStr("04", value04);
        }
        if (value05 != null && !"".equals(value05)) {
            tlv = tlv + tlvStr("05", value05);
        }
        if (value06 != null && !"".equals(value06)) {
            for (int length = value06.length(); length < 32; length++) {
                value06 = StringUtil.concat(value06, "F");
            }
            tlv = tlv + tlvStr("06", value06);
        }
        if (value07 != null && !"".equals(value07)) {
            tlv = tlv + tlvStr("07", value07);
        }
        if (value08 != null && !"".equals(value08)) {
            tlv = tlv + tlvStr("08", value08);
        }
        if (value09 != null && !"".equals(value09)) {
            tlv = tlv + tlvStr("09", value09);
        }
        if (value0A != null && !"".equals(value0A)) {
            tlv = tlv + tlvStr("0A", value0A);
        }
        if (value0B != null && !"".equals(value0B)) {
            tlv = tlv + tlvStr("0B", value0B);
        }
        byte[] data = Logger.hexToBytes(tlv);
        this.lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'ñ', '\u0003', this.sequence, data, '\u0003');
        Logger.debug("BlueManager", StringUtil.newBuilder("sendMsg::").append(this.lastCommand).toString());
        byte[] response = this.sendAndReceive(this.lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, 'ñ', '\u0003');
    }

    private void registerBluetoothReceiver() {
        Logger.debug("BlueManager", "regisitBluetoothReceiver...");
        this.receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        appContext.get().registerReceiver(this.receiver, filter);
    }

    private boolean personalizeSteps(String[] steps, int index) {
        int count;
        do {
            if (steps == null) {
                return false;
            }
            count = steps.length;
            Logger.info("BlueManager", "================================================");
            Logger.info("BlueManager", "个人化第" + index + "步开始");
            String step = steps[index - 1];
            if (step.length() < 6) {
                return false;
            }
            nextSequence();
            String header = step.substring(0, 4);
            byte[] body = Logger.hexToBytes(step.substring(4));
            byte[] headerBytes = Logger.hexToBytes(header);
            byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/',
                    (char) (headerBytes[0] & 0xff), (char) (headerBytes[1] & 0xff), sequence, body, '\u0003'), 0);
            StringUtil.logBytes(response, new StringBuilder("个人化第").append(index).append("步>>>revBytes::"), "BlueManager");
            if (!isSuccessResponse(response, (char) (headerBytes[0] & 0xff), (char) (headerBytes[1] & 0xff))) {
                Logger.error("BlueManager", "个人化第" + index + "步接收数据错误！！！");
                return false;
            }
            Logger.success("BlueManager", "个人化第" + index + "步接收数据成功...");
            index++;
        } while (index != count + 1);
        return true;
    }

    private void unregisterBluetoothReceiver() {
        Logger.debug("BlueManager", StringUtil.newBuilder("unRegistReceive...isRegist::").append(this.receiverRegistered).toString());
        if (this.receiverRegistered) {
            appContext.get().unregisterReceiver(this.receiver);
        }
        this.receiverRegistered = false;
    }

    public final Map<String, String> startFirmwareUpdate(int size) {
        Logger.debug("BlueManager", "updateFirmwareStart...size = ".concat(String.valueOf(size)));
        Map<String, String> map = new HashMap<>();
        byte[] data = Logger.hexToBytes(tlvStr("01", "00") + tlvStr("02", String.format("%08x", Integer.valueOf(size))));
        nextSequence();
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'á', 'ë', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                return map;
            }
            map.put("0000", "0001");
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getESignatureLength(int timeout, String code) {
        Map map = StringUtil.startOperation("BlueManager", "getESignatureLength...");
        nextSequence();
        String tlv = StringUtil.concat("", tlvStr("01", Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) timeout).toString()))));
        byte[] data = Logger.hexToBytes(code != null && code.length() == 8 ? StringUtil.concat(tlv, tlvStr("02", Logger.bytesToHex(Logger.stringToBytes(code)))) : tlv);
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u0095', '\u0001', sequence, data, '\u0003');
        StringBuilder builder = StringUtil.newBuilder("sendMsg::");
        StringUtil.logBytes(lastCommand, builder, "BlueManager");
        byte[] response = sendAndReceive(lastCommand, timeout);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte command1 = response[1];
            byte command2 = response[2];
            byte status1 = response[4];
            byte status2 = response[5];
            String status;
            if (command1 == 29 && command2 == 8) {
                if (status1 != 48 || status2 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0007";
            } else {
                if (status1 == 48 && status2 == 48) {
                    map.put("0000", "0000");
                    int dataLength = response.length - 6;
                    byte[] body = new byte[dataLength];
                    System.arraycopy(response, 6, body, 0, dataLength);
                    ArrayList<TlvItem> items = Logger.parseTlvList(body);
                    if (items == null) {
                        return map;
                    }
                    Map<String, String> tags = Logger.parseTlvMap(items, 2);
                    if (tags == null) {
                        return map;
                    }
                    map.putAll(tags);
                    return map;
                }
                if (status1 == 48 && status2 == 55) {
                    map.put("0000", "0002");
                    return map;
                }
                if (status1 != 48 || status2 != 56) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0006";
            }
            map.put("0000", status);
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> dealRfCardTrans(int tradeType, String money, int transTypeCase) {
        Logger.debug("BlueManager",
                "dealPBOCStandTrans_RFCard...tradeType::" + tradeType + "::money::" + money + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> map = new HashMap<>();
        String date = dateFormat.format(new Date());
        String time = timeFormat.format(new Date());
        String amount;
        String transType;
        String tagList;
        if (transTypeCase == 1) {
            if (tradeType == 4) {
                amount = "000000000000";
                transType = "31";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType == 2) {
                amount = Logger.formatAmount(money);
                Logger.debug("BlueManager", "dealPBOCStandTrans...v2::".concat(String.valueOf(amount)));
                transType = "01";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType != 3) {
                amount = "";
                transType = "";
                tagList = "";
            } else {
                amount = Logger.formatAmount(money);
                transType = "20";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            }
        } else {
            tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            if (tradeType != 0 && tradeType != 1 && tradeType != 9 && tradeType != 20) {
                if (tradeType != 30 && tradeType != 31) {
                    amount = "";
                    transType = "";
                } else {
                    tradeType = 4;
                    transType = "31";
                    amount = "000000000000";
                }
            } else {
                amount = Logger.formatAmount(money);
                tradeType = 2;
                transType = "01";
            }
        }
        String tlv = (date != null && !"".equals(date) ? tlvStr("9A", date) : "")
                + (time != null && !"".equals(time) ? tlvStr("9F21", time) : "")
                + (amount != null && !"".equals(amount) ? tlvStr("9F02", amount) : "") + tlvStr("9F03", "000000000000")
                + ("".equals(transType) ? "" : tlvStr("9C", transType)) + tlvStr("DF7C", "01") + tlvStr("DF70", "00") + tlvStr("DF71", "06")
                + tlvStr("DF72", "01") + tlvStr("DF73", "00") + ("".equals(tagList) ? "" : tlvStr("DF35", tagList));
        Logger.debug("BlueManager", "tlvStr::".concat(String.valueOf(tlv)));
        byte[] data = Logger.hexToBytes(tlvStr("01", tlv));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\b', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        String status;
        if (response != null) {
            if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                status = "0002";
            } else {
                if (response.length <= 5) {
                    map.put("0000", "0001");
                    return map;
                }
                byte status1 = response[4];
                byte status2 = response[5];
                if (status1 != 48 || status2 != 48) {
                    if (status1 == 48 && status2 == 55) {
                        map.put("0000", "0002");
                        return map;
                    }
                    if (status1 == 48 && status2 == 50 || status1 == 48 && status2 == 54) {
                        map.put("0000", "0003");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items != null) {
                    String value = items.get(0).value;
                    if (value != null && !"".equals(value)) {
                        Map<String, String> tags = Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(value)), 2);
                        if (tags != null && tags.size() > 1) {
                            tags.put("57", tags.get("57") == null ? "" : tags.get("57"));
                            String issuerId = tags.get("5A") == null ? "" : tags.get("5A").substring(0, 6);
                            String expiry;
                            String field55;
                            if (tradeType == 4) {
                                String tag82 = tags.get("82") == null ? "" : tags.get("82");
                                String tag84 = tags.get("84") == null ? "" : tags.get("84");
                                String tag95 = tags.get("95") == null ? "" : tags.get("95");
                                String tag9A = tags.get("9A") == null ? "" : tags.get("9A");
                                String tag9C = tags.get("9C") == null ? "" : tags.get("9C");
                                String tag5F2A = tags.get("5F2A") == null ? "" : tags.get("5F2A");
                                String tag9F02 = tags.get("9F02") == null ? "" : tags.get("9F02");
                                String tag9F03 = tags.get("9F03") == null ? "" : tags.get("9F03");
                                String tag9F10 = tags.get("9F10") == null ? "" : tags.get("9F10");
                                String tag9F1A = tags.get("9F1A") == null ? "" : tags.get("9F1A");
                                String tag9F26 = tags.get("9F26") == null ? "" : tags.get("9F26");
                                String tag9F27 = tags.get("9F27") == null ? "" : tags.get("9F27");
                                String tag9F33 = tags.get("9F33") == null ? "" : tags.get("9F33");
                                String tag9F34 = tags.get("9F34") == null ? "" : tags.get("9F34");
                                String tag9F36 = tags.get("9F36") == null ? "" : tags.get("9F36");
                                String tag9F37 = tags.get("9F37") == null ? "" : tags.get("9F37");
                                String tag9F35 = tags.get("9F35") == null ? "" : tags.get("9F35");
                                String tag9F41 = tags.get("9F41") == null ? "" : tags.get("9F41");
                                String tag9F06 = tags.get("9F06") == null ? "" : tags.get("9F06");
                                String tag9F07 = tags.get("9F07") == null ? "" : tags.get("9F07");
                                if (tags.get("42") != null && !"".equals(tags.get("42"))) {
                                    issuerId = tags.get("42");
                                }
                                String tag9F08 = tags.get("9F08") == null ? "" : tags.get("9F08");
                                String tag9F09 = tags.get("9F09") == null ? "" : tags.get("9F09");
                                String tag5F34 = tags.get("5F34") == null ? "" : tags.get("5F34");
                                expiry = tags.get("5F24") == null ? "" : tags.get("5F24").substring(0, 4);
                                field55 = shortTlvStr("9F33", tag9F33) + shortTlvStr("95", tag95) + shortTlvStr("9F1A", tag9F1A) + shortTlvStr("9A", tag9A) + shortTlvStr("9F37", tag9F37)
                                        + shortTlvStr("82", tag82) + shortTlvStr("9F36", tag9F36) + shortTlvStr("9F26", tag9F26) + shortTlvStr("9F10", tag9F10) + shortTlvStr("9C", tag9C)
                                        + shortTlvStr("9F02", tag9F02) + shortTlvStr("5F2A", tag5F2A) + shortTlvStr("9F03", tag9F03) + shortTlvStr("9F34", tag9F34)
                                        + shortTlvStr("9F27", tag9F27) + shortTlvStr("84", tag84) + shortTlvStr("9F35", tag9F35) + shortTlvStr("9F41", tag9F41)
                                        + shortTlvStr("9F06", tag9F06) + shortTlvStr("9F07", tag9F07) + shortTlvStr("42", issuerId) + shortTlvStr("9F08", tag9F08)
                                        + shortTlvStr("9F09", tag9F09) + shortTlvStr("5F34", tag5F34) + "9F1E083132333435363738";
                            } else if (tradeType == 2) {
                                String tag82 = tags.get("82") == null ? "" : tags.get("82");
                                String tag84 = tags.get("84") == null ? "" : tags.get("84");
                                String tag95 = tags.get("95") == null ? "" : tags.get("95");
                                String tag9A = tags.get("9A") == null ? "" : tags.get("9A");
                                String tag9C = tags.get("9C") == null ? "" : tags.get("9C");
                                String tag5F2A = tags.get("5F2A") == null ? "" : tags.get("5F2A");
                                String tag9F02 = tags.get("9F02") == null ? "" : tags.get("9F02");
                                String tag9F03 = tags.get("9F03") == null ? "" : tags.get("9F03");
                                String tag9F10 = tags.get("9F10") == null ? "" : tags.get("9F10");
                                String tag9F1A = tags.get("9F1A") == null ? "" : tags.get("9F1A");
                                String tag9F26 = tags.get("9F26") == null ? "" : tags.get("9F26");
                                String tag9F27 = tags.get("9F27") == null ? "" : tags.get("9F27");
                                String tag9F33 = tags.get("9F33") == null ? "" : tags.get("9F33");
                                String tag9F34 = tags.get("9F34") == null ? "" : tags.get("9F34");
                                String tag9F36 = tags.get("9F36") == null ? "" : tags.get("9F36");
                                String tag9F37 = tags.get("9F37") == null ? "" : tags.get("9F37");
                                String tag9F35 = tags.get("9F35") == null ? "" : tags.get("9F35");
                                String tag9F41 = tags.get("9F41") == null ? "" : tags.get("9F41");
                                expiry = tags.get("5F24") == null ? "" : tags.get("5F24").substring(0, 4);
                                String tag9F06 = tags.get("9F06") == null ? "" : tags.get("9F06");
                                String tag9F07 = tags.get("9F07") == null ? "" : tags.get("9F07");
                                String tag42 = tags.get("42") != null && !"".equals(tags.get("42")) ? tags.get("42") : issuerId;
                                String tag9F08 = tags.get("9F08") == null ? "" : tags.get("9F08");
                                String tag9F09 = tags.get("9F09") == null ? "" : tags.get("9F09");
                                String tag5F34 = tags.get("5F34") == null ? "" : tags.get("5F34");
                                field55 = shortTlvStr("9F33", tag9F33) + shortTlvStr("95", tag95) + shortTlvStr("9F1A", tag9F1A) + shortTlvStr("9A", tag9A) + shortTlvStr("9F37", tag9F37)
                                        + shortTlvStr("82", tag82) + shortTlvStr("9F36", tag9F36) + shortTlvStr("9F26", tag9F26) + shortTlvStr("9F10", tag9F10) + shortTlvStr("9C", tag9C)
                                        + shortTlvStr("9F02", tag9F02) + shortTlvStr("5F2A", tag5F2A) + shortTlvStr("9F03", tag9F03) + shortTlvStr("9F34", tag9F34)
                                        + shortTlvStr("9F27", tag9F27) + shortTlvStr("84", tag84) + shortTlvStr("9F35", tag9F35) + shortTlvStr("9F41", tag9F41)
                                        + shortTlvStr("9F06", tag9F06) + shortTlvStr("9F07", tag9F07) + shortTlvStr("42", tag42) + shortTlvStr("9F08", tag9F08)
                                        + shortTlvStr("9F09", tag9F09) + shortTlvStr("5F34", tag5F34) + "9F1E083132333435363738";
                            } else if (tradeType == 3) {
                                String tag82 = tags.get("82") == null ? "" : tags.get("82");
                                String tag84 = tags.get("84") == null ? "" : tags.get("84");
                                String tag95 = tags.get("95") == null ? "" : tags.get("95");
                                String tag9A = tags.get("9A") == null ? "" : tags.get("9A");
                                String tag9C = tags.get("9C") == null ? "" : tags.get("9C");
                                String tag5F2A = tags.get("5F2A") == null ? "" : tags.get("5F2A");
                                String tag9F02 = tags.get("9F02") == null ? "" : tags.get("9F02");
                                String tag9F03 = tags.get("9F03") == null ? "" : tags.get("9F03");
                                String tag9F10 = tags.get("9F10") == null ? "" : tags.get("9F10");
                                String tag9F1A = tags.get("9F1A") == null ? "" : tags.get("9F1A");
                                String tag9F26 = tags.get("9F26") == null ? "" : tags.get("9F26");
                                String tag9F27 = tags.get("9F27") == null ? "" : tags.get("9F27");
                                String tag9F33 = tags.get("9F33") == null ? "" : tags.get("9F33");
                                String tag9F34 = tags.get("9F34") == null ? "" : tags.get("9F34");
                                String tag9F36 = tags.get("9F36") == null ? "" : tags.get("9F36");
                                String tag9F37 = tags.get("9F37") == null ? "" : tags.get("9F37");
                                String tag9F35 = tags.get("9F35") == null ? "" : tags.get("9F35");
                                String tag9F41 = tags.get("9F41") == null ? "" : tags.get("9F41");
                                expiry = tags.get("5F24") == null ? "" : tags.get("5F24").substring(0, 4);
                                String tag9F06 = tags.get("9F06") == null ? "" : tags.get("9F06");
                                String tag9F07 = tags.get("9F07") == null ? "" : tags.get("9F07");
                                String tag42 = tags.get("42") != null && !"".equals(tags.get("42")) ? tags.get("42") : issuerId;
                                String tag9F08 = tags.get("9F08") == null ? "" : tags.get("9F08");
                                String tag9F09 = tags.get("9F09") == null ? "" : tags.get("9F09");
                                String tag5F34 = tags.get("5F34") == null ? "" : tags.get("5F34");
                                field55 = shortTlvStr("9F33", tag9F33) + shortTlvStr("95", tag95) + shortTlvStr("9F1A", tag9F1A) + shortTlvStr("9A", tag9A) + shortTlvStr("9F37", tag9F37)
                                        + shortTlvStr("82", tag82) + shortTlvStr("9F36", tag9F36) + shortTlvStr("9F26", tag9F26) + shortTlvStr("9F10", tag9F10) + shortTlvStr("9C", tag9C)
                                        + shortTlvStr("9F02", tag9F02) + shortTlvStr("5F2A", tag5F2A) + shortTlvStr("9F03", tag9F03) + shortTlvStr("9F34", tag9F34)
                                        + shortTlvStr("9F27", tag9F27) + shortTlvStr("84", tag84) + shortTlvStr("9F35", tag9F35) + shortTlvStr("9F41", tag9F41)
                                        + shortTlvStr("9F06", tag9F06) + shortTlvStr("9F07", tag9F07) + shortTlvStr("42", tag42) + shortTlvStr("9F08", tag9F08)
                                        + shortTlvStr("9F09", tag9F09) + shortTlvStr("5F34", tag5F34) + "9F1E083132333435363738";
                            } else {
                                expiry = "";
                                field55 = "";
                            }
                            tags.put("55", field55);
                            tags.put("5F24", expiry);
                            map.putAll(tags);
                            return map;
                        }
                        if (tags != null && tags.containsKey("DF75")) {
                            return tags;
                        }
                        map.put("0000", "0001");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                status = "0001";
            }
        } else {
            status = "0001";
        }
        map.put("0000", status);
        return map;
    }

    public final Map<String, String> getPinBlockWithKey(byte[] keyData, int mode) {
        Map map = StringUtil.startOperation("BlueManager", "getPinBlock...");
        nextSequence();
        int flag = mode == 1 ? 1 : 0;
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(keyData))
                + tlvStr("02", Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) flag).toString()))));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001a', '!', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                map.putAll(Logger.parseTlvMap(Logger.parseTlvList(body), 2));
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final void startDiscovery() {
        List<DeviceInfo> devices = this.deviceList;
        if (devices != null) {
            devices.clear();
        }
        scanning = true;
        if (bleMode) {
            Logger.debug("BlueManager", "正在搜索>>>蓝牙版本:4.0");
            leManager.startScan(listener);
            return;
        }
        Logger.debug("BlueManager", "正在搜索>>>蓝牙版本:3.0");
        bluetoothAdapter.startDiscovery();
        bluetoothAdapter.getScanMode();
    }

    public final boolean writeWorkKey(byte[] keyData) {
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(keyData)));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0004', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001e', '\u0004');
    }

    public final boolean writeParamPair(byte[] second, byte[] first) {
        if (second == null) {
            return false;
        }
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(first)) + tlvStr("02", Logger.bytesToHex(second)));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0014', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001c', '\u0014');
    }

    public final Map<String, String> dealPbocTransTwo(int type, String tlvData) {
        String tlv = tlvData;
        Map map = StringUtil.startOperation("BlueManager", "dealPBOCStandTrans_Two...");
        if (tlvData == null || tlvData.equals("")) {
            tlv = "";
        }
        if (type != 1 && tlv.compareTo("") != 0) {
            Logger.debug("BlueManager", "tlvStr::".concat(tlv));
            byte[] raw = Logger.hexToBytes(tlv);
            String tag8A;
            String tag91;
            String tag71;
            String tag72;
            String tag89;
            if (raw != null) {
                ArrayList<TlvItem> items = Logger.parseTlvList(raw);
                if (items == null) {
                    map.put("0000", "0001");
                    return map;
                }
                Map<String, String> tags = Logger.parseTlvMap(items, 2);
                tag8A = tags.get("8A");
                if (tag8A == null || "".equals(tag8A)) {
                    tag8A = "";
                }
                tag89 = tags.get("89");
                if (tag89 == null || "".equals(tag89)) {
                    tag89 = "";
                }
                tag71 = tags.get("71");
                if (tag71 == null || "".equals(tag71)) {
                    tag71 = "";
                }
                tag72 = tags.get("72");
                if (tag72 == null || "".equals(tag72)) {
                    tag72 = "";
                }
                tag91 = tags.get("91");
                if (tag91 == null || "".equals(tag91)) {
                    tag91 = "";
                }
            } else {
                tag8A = "";
                tag89 = "";
                tag72 = "";
                tag71 = "";
                tag91 = "";
            }
            if (!"".equals(tag8A)) {
                tlvStr("8A", tag8A);
            }
            if (!"".equals(tag89)) {
                tlvStr("89", tag89);
            }
            if (!"".equals(tag71)) {
                tlvStr("71", tag71);
            }
            if (!"".equals(tag72)) {
                tlvStr("72", tag72);
            }
            if (!"".equals(tag91)) {
                tlvStr("91", tag91);
            }
            byte[] data = Logger.hexToBytes(tlvStr("01", tlv));
            lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0006', sequence, data, '\u0003');
        } else {
            lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0006', sequence, null, '\u0003');
        }
        byte[] response = sendAndReceive(lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items == null) {
                    map.put("0000", "0001");
                    return map;
                }
                Logger.parseTlvMap(items, 2);
                String value = items.get(0).value;
                if (value != null && !"".equals(value)) {
                    map.putAll(Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(value)), 2));
                    return map;
                }
                map.put("0000", "0001");
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> updateFirmwareHash(byte[] hash) {
        Map map = StringUtil.startOperation("BlueManager", "updateFirmwareHash...");
        byte[] data = Logger.hexToBytes(tlvStr("01", "02") + tlvStr("02", Logger.bytesToHex(hash)));
        nextSequence();
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'á', 'ë', sequence, data, '\u0003'), 0);
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 64) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                return map;
            }
            map.put("0000", "0001");
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final void stopDiscovery() {
        Logger.debug("BlueManager", "stopDiscovery...");
        if (scanning) {
            scanning = false;
            if (bleMode) {
                leManager.stopScan();
            } else {
                bluetoothAdapter.cancelDiscovery();
            }
            listener.onStateChanged(0, null);
        }
    }

    public final Map<String, String> getPublicKey() {
        Map map = StringUtil.startOperation("BlueManager", "getPublicKey...");
        nextSequence();
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0013', sequence, null, '\u0003');
        StringBuilder builder = StringUtil.newBuilder("sendMsg::");
        StringUtil.logBytes(lastCommand, builder, "BlueManager");
        byte[] response = sendAndReceive(lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                Map<String, String> tags = Logger.parseTlvMap(Logger.parseTlvList(body), 2);
                if (tags != null && tags.containsKey("01")) {
                    String publicKey = tags.get("01");
                    try {
                        tags.put("01", Base64.encodeBase64String(Hex.decodeHex(publicKey)));
                    } catch (DecoderException e) {
                        e.printStackTrace();
                        tags.put("01", "");
                    }
                    map.putAll(tags);
                    return map;
                }
                return null;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getDeviceInfo() {
        Map map = StringUtil.startOperation("BlueManager", "getDeviceInfo...");
        nextSequence();
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'ñ', '\u0001', sequence, null, '\u0003');
        StringBuilder builder = StringUtil.newBuilder("sendMsg::");
        StringUtil.logBytes(lastCommand, builder, "BlueManager");
        byte[] response = sendAndReceive(lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                Map<String, String> tags = Logger.parseTlvMap(Logger.parseTlvList(body), 2);
                if (tags != null && tags.containsKey("01") && tags.containsKey("06")) {
                    String first = tags.get("01").replace("FF", "");
                    tags.put("01", new String(Logger.decodeBytes(Logger.hexToBytes(first))));
                    String sixth = tags.get("06").replace("FF", "");
                    tags.put("06", new String(Logger.decodeBytes(Logger.hexToBytes(sixth))));
                    map.putAll(tags);
                    return map;
                }
                return null;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getPinBlock(int mode) {
        Map map = StringUtil.startOperation("BlueManager", "getPinBlock...");
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) mode).toString()))));
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u000b', sequence, data, '\u0003');
        StringBuilder builder = StringUtil.newBuilder("sendMsg::");
        StringUtil.logBytes(lastCommand, builder, "BlueManager");
        byte[] response = sendAndReceive(lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                map.putAll(Logger.parseTlvMap(Logger.parseTlvList(body), 2));
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 56) {
                map.put("0000", "0006");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public final Map<String, String> getESignatureData(int offset, int length) {
        Map map = StringUtil.startOperation("BlueManager", "getESignatureData...");
        nextSequence();
        byte[] offsetBytes = new byte[2];
        byte[] lengthBytes = new byte[2];
        offsetBytes[0] = (byte) (offset >> 8);
        offsetBytes[1] = (byte) offset;
        lengthBytes[0] = (byte) (length >> 8);
        lengthBytes[1] = (byte) length;
        String offsetHex = Logger.bytesToHex(offsetBytes);
        String lengthHex = Logger.bytesToHex(lengthBytes);
        byte[] data = Logger.hexToBytes(tlvStr("01", offsetHex) + tlvStr("02", lengthHex));
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u0095', '\u0002', sequence, data, '\u0003');
        StringBuilder builder = StringUtil.newBuilder("sendMsg::");
        StringUtil.logBytes(lastCommand, builder, "BlueManager");
        byte[] response = sendAndReceive(lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items == null) {
                    return map;
                }
                Map<String, String> tags = Logger.parseTlvMap(items, 2);
                if (tags == null) {
                    return map;
                }
                map.putAll(tags);
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 56) {
                map.put("0000", "0006");
                return map;
            }
            map.put("0000", "0001");
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> inputPin(int timeout, int mode, int amountMode, String money) {
        Map map = StringUtil.startOperation("BlueManager", "getPinBlock...");
        nextSequence();
        int modeFlag = mode == 1 ? 1 : 0;
        int amountFlag;
        if (amountMode == 2) {
            amountFlag = 0;
        } else {
            amountFlag = 1;
        }
        String amount = amountFlag == 1 ? "000000000000" : Logger.formatAmount(money);
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) timeout).toString())))
                + tlvStr("02", Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) modeFlag).toString())))
                + tlvStr("03", Logger.bytesToHex(Logger.stringToBytes(StringUtil.newBuilder("").append((char) amountFlag).toString()))) + tlvStr("04", amount));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '!', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte command1 = response[1];
            byte command2 = response[2];
            byte status1 = response[4];
            byte status2 = response[5];
            String status;
            if (command1 == 29 && command2 == 8) {
                if (status1 != 48 || status2 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0007";
                map.put("0000", status);
                return map;
            }
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items == null) {
                    map.put("0000", "0001");
                    return map;
                }
                Map<String, String> tags = Logger.parseTlvMap(items, 2);
                if (tags == null) {
                    map.put("0000", "0001");
                    return map;
                }
                map.putAll(tags);
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 56) {
                status = "0006";
                map.put("0000", status);
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> generateQrCode(int timeout, String content) {
        Logger.error("BlueManager", "generateQRCode...");
        Map<String, String> map = new HashMap<>();
        nextSequence();
        int length = content.length();
        String padded = content;
        if (length < 137) {
            for (int count = 0; count < 137 - length; count++) {
                padded = new StringBuffer().append(padded).append(" ").toString();
            }
        }
        String contentTlv = tlvStr("01", Logger.bytesToHex(Logger.stringToBytes(padded)));
        String timeoutHex = Integer.toHexString(timeout);
        int hexLength = timeoutHex.length();
        if (hexLength == 1) {
            timeoutHex = StringUtil.concat("0", timeoutHex);
        } else if (hexLength > 2) {
            timeoutHex = timeoutHex.substring(hexLength - 2);
        }
        byte[] data = Logger.hexToBytes(contentTlv + tlvStr("02", timeoutHex));
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'ñ', '\u0002', sequence, data, '\u0003');
        Logger.error("BlueManager", StringUtil.newBuilder("sendMsg::").append(Logger.bytesToHex(lastCommand)).toString());
        byte[] response = sendAndReceive(lastCommand, timeout + 10);
        Logger.error("BlueManager", StringUtil.newBuilder("receiveRes::").append(Logger.bytesToHex(response)).toString());
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte command1 = response[1];
            byte command2 = response[2];
            byte status1 = response[4];
            byte status2 = response[5];
            String status;
            if (command1 == 29 && command2 == 8) {
                if (status1 != 48 || status2 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0007";
                map.put("0000", status);
                return map;
            }
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items == null) {
                    return map;
                }
                Map<String, String> tags = Logger.parseTlvMap(items, 1);
                if (tags == null) {
                    return map;
                }
                map.putAll(tags);
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 56) {
                status = "0006";
                map.put("0000", status);
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> dealPbocStandTrans(int tradeType, String money, int transTypeCase) {
        Logger.debug("BlueManager", "dealPBOCStandTrans...tradeType::" + tradeType + "::money::" + money + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> map = new HashMap<>();
        String date = dateFormat.format(new Date());
        String time = timeFormat.format(new Date());
        String amount;
        String transType;
        String tagList;
        if (transTypeCase == 1) {
            if (tradeType == 4) {
                amount = "000000000000";
                transType = "31";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType == 2) {
                amount = Logger.formatAmount(money);
                Logger.debug("BlueManager", "dealPBOCStandTrans...v2::".concat(String.valueOf(amount)));
                transType = "01";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType != 3) {
                amount = "";
                transType = "";
                tagList = "";
            } else {
                amount = Logger.formatAmount(money);
                transType = "20";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            }
        } else {
            tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            if (tradeType != 0 && tradeType != 1 && tradeType != 9 && tradeType != 20) {
                if (tradeType != 30 && tradeType != 31) {
                    amount = "";
                    transType = "";
                } else {
                    tradeType = 4;
                    transType = "31";
                    amount = "000000000000";
                }
            } else {
                amount = Logger.formatAmount(money);
                tradeType = 2;
                transType = "01";
            }
        }
        String tlv = (date != null && !"".equals(date) ? tlvStr("9A", date) : "")
                + (time != null && !"".equals(time) ? tlvStr("9F21", time) : "")
                + (amount != null && !"".equals(amount) ? tlvStr("9F02", amount) : "") + tlvStr("9F03", "000000000000")
                + ("".equals(transType) ? "" : tlvStr("9C", transType)) + tlvStr("DF7C", "01") + tlvStr("DF70", "00") + tlvStr("DF71", "06")
                + tlvStr("DF72", "01") + tlvStr("DF73", "00") + ("".equals(tagList) ? "" : tlvStr("DF35", tagList));
        Logger.debug("BlueManager", "tlvStr::".concat(String.valueOf(tlv)));
        byte[] data = Logger.hexToBytes(tlvStr("01", tlv));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0005', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        String status;
        if (response != null) {
            if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                status = "0002";
            } else {
                if (response.length <= 5) {
                    map.put("0000", "0001");
                    return map;
                }
                byte status1 = response[4];
                byte status2 = response[5];
                if (status1 != 48 || status2 != 48) {
                    if (status1 == 48 && status2 == 55) {
                        map.put("0000", "0002");
                        return map;
                    }
                    if (status1 == 48 && status2 == 50 || status1 == 48 && status2 == 54) {
                        map.put("0000", "0003");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                ArrayList<TlvItem> items = Logger.parseTlvList(body);
                if (items != null) {
                    String value = items.get(0).value;
                    if (value != null && !"".equals(value)) {
                        Map<String, String> tags = Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(value)), 2);
                        if (tags != null && tags.size() > 1) {
                            tags.put("57", tags.get("57") == null ? "" : tags.get("57"));
                            String issuerId = tags.get("5A") == null ? "" : tags.get("5A").substring(0, 6);
                            String expiry;
                            String field55;
                            if (tradeType == 4) {
                                String tag82 = tags.get("82") == null ? "" : tags.get("82");
                                String tag84 = tags.get("84") == null ? "" : tags.get("84");
                                String tag95 = tags.get("95") == null ? "" : tags.get("95");
                                String tag9A = tags.get("9A") == null ? "" : tags.get("9A");
                                String tag9C = tags.get("9C") == null ? "" : tags.get("9C");
                                String tag5F2A = tags.get("5F2A") == null ? "" : tags.get("5F2A");
                                String tag9F02 = tags.get("9F02") == null ? "" : tags.get("9F02");
                                String tag9F03 = tags.get("9F03") == null ? "" : tags.get("9F03");
                                String tag9F10 = tags.get("9F10") == null ? "" : tags.get("9F10");
                                String tag9F1A = tags.get("9F1A") == null ? "" : tags.get("9F1A");
                                String tag9F26 = tags.get("9F26") == null ? "" : tags.get("9F26");
                                String tag9F27 = tags.get("9F27") == null ? "" : tags.get("9F27");
                                String tag9F33 = tags.get("9F33") == null ? "" : tags.get("9F33");
                                String tag9F34 = tags.get("9F34") == null ? "" : tags.get("9F34");
                                String tag9F36 = tags.get("9F36") == null ? "" : tags.get("9F36");
                                String tag9F37 = tags.get("9F37") == null ? "" : tags.get("9F37");
                                String tag9F35 = tags.get("9F35") == null ? "" : tags.get("9F35");
                                String tag9F41 = tags.get("9F41") == null ? "" : tags.get("9F41");
                                String tag9F06 = tags.get("9F06") == null ? "" : tags.get("9F06");
                                String tag9F07 = tags.get("9F07") == null ? "" : tags.get("9F07");
                                if (tags.get("42") != null && !"".equals(tags.get("42"))) {
                                    issuerId = tags.get("42");
                                }
                                String tag9F08 = tags.get("9F08") == null ? "" : tags.get("9F08");
                                String tag9F09 = tags.get("9F09") == null ? "" : tags.get("9F09");
                                String tag5F34 = tags.get("5F34") == null ? "" : tags.get("5F34");
                                expiry = tags.get("5F24") == null ? "" : tags.get("5F24").substring(0, 4);
                                field55 = shortTlvStr("9F33", tag9F33) + shortTlvStr("95", tag95) + shortTlvStr("9F1A", tag9F1A) + shortTlvStr("9A", tag9A) + shortTlvStr("9F37", tag9F37)
                                        + shortTlvStr("82", tag82) + shortTlvStr("9F36", tag9F36) + shortTlvStr("9F26", tag9F26) + shortTlvStr("9F10", tag9F10) + shortTlvStr("9C", tag9C)
                                        + shortTlvStr("9F02", tag9F02) + shortTlvStr("5F2A", tag5F2A) + shortTlvStr("9F03", tag9F03) + shortTlvStr("9F34", tag9F34)
                                        + shortTlvStr("9F27", tag9F27) + shortTlvStr("84", tag84) + shortTlvStr("9F35", tag9F35) + shortTlvStr("9F41", tag9F41)
                                        + shortTlvStr("9F06", tag9F06) + shortTlvStr("9F07", tag9F07) + shortTlvStr("42", issuerId) + shortTlvStr("9F08", tag9F08)
                                        + shortTlvStr("9F09", tag9F09) + shortTlvStr("5F34", tag5F34) + "9F1E083132333435363738";
                            } else if (tradeType == 2) {
                                String tag82 = tags.get("82") == null ? "" : tags.get("82");
                                String tag84 = tags.get("84") == null ? "" : tags.get("84");
                                String tag95 = tags.get("95") == null ? "" : tags.get("95");
                                String tag9A = tags.get("9A") == null ? "" : tags.get("9A");
                                String tag9C = tags.get("9C") == null ? "" : tags.get("9C");
                                String tag5F2A = tags.get("5F2A") == null ? "" : tags.get("5F2A");
                                String tag9F02 = tags.get("9F02") == null ? "" : tags.get("9F02");
                                String tag9F03 = tags.get("9F03") == null ? "" : tags.get("9F03");
                                String tag9F10 = tags.get("9F10") == null ? "" : tags.get("9F10");
                                String tag9F1A = tags.get("9F1A") == null ? "" : tags.get("9F1A");
                                String tag9F26 = tags.get("9F26") == null ? "" : tags.get("9F26");
                                String tag9F27 = tags.get("9F27") == null ? "" : tags.get("9F27");
                                String tag9F33 = tags.get("9F33") == null ? "" : tags.get("9F33");
                                String tag9F34 = tags.get("9F34") == null ? "" : tags.get("9F34");
                                String tag9F36 = tags.get("9F36") == null ? "" : tags.get("9F36");
                                String tag9F37 = tags.get("9F37") == null ? "" : tags.get("9F37");
                                String tag9F35 = tags.get("9F35") == null ? "" : tags.get("9F35");
                                String tag9F41 = tags.get("9F41") == null ? "" : tags.get("9F41");
                                expiry = tags.get("5F24") == null ? "" : tags.get("5F24").substring(0, 4);
                                String tag9F06 = tags.get("9F06") == null ? "" : tags.get("9F06");
                                String tag9F07 = tags.get("9F07") == null ? "" : tags.get("9F07");
                                String tag42 = tags.get("42") != null && !"".equals(tags.get("42")) ? tags.get("42") : issuerId;
                                String tag9F08 = tags.get("9F08") == null ? "" : tags.get("9F08");
                                String tag9F09 = tags.get("9F09") == null ? "" : tags.get("9F09");
                                String tag5F34 = tags.get("5F34") == null ? "" : tags.get("5F34");
                                field55 = shortTlvStr("9F33", tag9F33) + shortTlvStr("95", tag95) + shortTlvStr("9F1A", tag9F1A) + shortTlvStr("9A", tag9A) + shortTlvStr("9F37", tag9F37)
                                        + shortTlvStr("82", tag82) + shortTlvStr("9F36", tag9F36) + shortTlvStr("9F26", tag9F26) + shortTlvStr("9F10", tag9F10) + shortTlvStr("9C", tag9C)
                                        + shortTlvStr("9F02", tag9F02) + shortTlvStr("5F2A", tag5F2A) + shortTlvStr("9F03", tag9F03) + shortTlvStr("9F34", tag9F34)
                                        + shortTlvStr("9F27", tag9F27) + shortTlvStr("84", tag84) + shortTlvStr("9F35", tag9F35) + shortTlvStr("9F41", tag9F41)
                                        + shortTlvStr("9F06", tag9F06) + shortTlvStr("9F07", tag9F07) + shortTlvStr("42", tag42) + shortTlvStr("9F08", tag9F08)
                                        + shortTlvStr("9F09", tag9F09) + shortTlvStr("5F34", tag5F34) + "9F1E083132333435363738";
                            } else if (tradeType == 3) {
                                String tag82 = tags.get("82") == null ? "" : tags.get("82");
                                String tag84 = tags.get("84") == null ? "" : tags.get("84");
                                String tag95 = tags.get("95") == null ? "" : tags.get("95");
                                String tag9A = tags.get("9A") == null ? "" : tags.get("9A");
                                String tag9C = tags.get("9C") == null ? "" : tags.get("9C");
                                String tag5F2A = tags.get("5F2A") == null ? "" : tags.get("5F2A");
                                String tag9F02 = tags.get("9F02") == null ? "" : tags.get("9F02");
                                String tag9F03 = tags.get("9F03") == null ? "" : tags.get("9F03");
                                String tag9F10 = tags.get("9F10") == null ? "" : tags.get("9F10");
                                String tag9F1A = tags.get("9F1A") == null ? "" : tags.get("9F1A");
                                String tag9F26 = tags.get("9F26") == null ? "" : tags.get("9F26");
                                String tag9F27 = tags.get("9F27") == null ? "" : tags.get("9F27");
                                String tag9F33 = tags.get("9F33") == null ? "" : tags.get("9F33");
                                String tag9F34 = tags.get("9F34") == null ? "" : tags.get("9F34");
                                String tag9F36 = tags.get("9F36") == null ? "" : tags.get("9F36");
                                String tag9F37 = tags.get("9F37") == null ? "" : tags.get("9F37");
                                String tag9F35 = tags.get("9F35") == null ? "" : tags.get("9F35");
                                String tag9F41 = tags.get("9F41") == null ? "" : tags.get("9F41");
                                expiry = tags.get("5F24") == null ? "" : tags.get("5F24").substring(0, 4);
                                String tag9F06 = tags.get("9F06") == null ? "" : tags.get("9F06");
                                String tag9F07 = tags.get("9F07") == null ? "" : tags.get("9F07");
                                String tag42 = tags.get("42") != null && !"".equals(tags.get("42")) ? tags.get("42") : issuerId;
                                String tag9F08 = tags.get("9F08") == null ? "" : tags.get("9F08");
                                String tag9F09 = tags.get("9F09") == null ? "" : tags.get("9F09");
                                String tag5F34 = tags.get("5F34") == null ? "" : tags.get("5F34");
                                field55 = shortTlvStr("9F33", tag9F33) + shortTlvStr("95", tag95) + shortTlvStr("9F1A", tag9F1A) + shortTlvStr("9A", tag9A) + shortTlvStr("9F37", tag9F37)
                                        + shortTlvStr("82", tag82) + shortTlvStr("9F36", tag9F36) + shortTlvStr("9F26", tag9F26) + shortTlvStr("9F10", tag9F10) + shortTlvStr("9C", tag9C)
                                        + shortTlvStr("9F02", tag9F02) + shortTlvStr("5F2A", tag5F2A) + shortTlvStr("9F03", tag9F03) + shortTlvStr("9F34", tag9F34)
                                        + shortTlvStr("9F27", tag9F27) + shortTlvStr("84", tag84) + shortTlvStr("9F35", tag9F35) + shortTlvStr("9F41", tag9F41)
                                        + shortTlvStr("9F06", tag9F06) + shortTlvStr("9F07", tag9F07) + shortTlvStr("42", tag42) + shortTlvStr("9F08", tag9F08)
                                        + shortTlvStr("9F09", tag9F09) + shortTlvStr("5F34", tag5F34) + "9F1E083132333435363738";
                            } else {
                                expiry = "";
                                field55 = "";
                            }
                            tags.put("55", field55);
                            tags.put("5F24", expiry);
                            map.putAll(tags);
                            return map;
                        }
                        if (tags != null && tags.containsKey("DF75")) {
                            return tags;
                        }
                        map.put("0000", "0001");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                status = "0001";
            }
        } else {
            status = "0001";
        }
        map.put("0000", status);
        return map;
    }

    public final Map<String, String> startCSwiper(int mode, String money, int timeout, int tradeType, int transTypeCase) {
        Map map = StringUtil.startOperation("BlueManager", "startCSwiper...");
        nextSequence();
        String modeTlv = tlvStr("01", String.format("%02d", Integer.valueOf(3)));
        String timeoutHex = Integer.toHexString(timeout);
        int hexLength = timeoutHex.length();
        if (hexLength == 1) {
            timeoutHex = StringUtil.concat("0", timeoutHex);
        } else if (hexLength > 2) {
            timeoutHex = timeoutHex.substring(hexLength - 2);
        }
        String timeoutTlv = tlvStr("02", timeoutHex);
        String amount;
        if (money != null && money.length() != 0) {
            amount = Logger.formatAmount(money);
        } else {
            amount = "000000000000";
        }
        String amountTlv = tlvStr("03", amount);
        String dateTlv = tlvStr("04", dateFormat.format(new Date()));
        String date = dateFormat.format(new Date());
        String time = timeFormat.format(new Date());
        String empty = "";
        String transType;
        String transAmount;
        if (transTypeCase == 1) {
            if (tradeType == 4) {
                transType = "31";
                transAmount = "000000000000";
            } else if (tradeType == 2) {
                transAmount = Logger.formatAmount(money);
                Logger.debug("BlueManager", "dealPBOCStandTrans...v2::".concat(String.valueOf(transAmount)));
                transType = "01";
            } else if (tradeType == 3) {
                transAmount = Logger.formatAmount(money);
                transType = "20";
            } else {
                transAmount = "";
                transType = "";
            }
        } else {
            transType = String.format("%02d", Integer.valueOf(tradeType));
            Logger.debug("BlueManager", "transType 02 TAG 9C:".concat(String.valueOf(transType)));
            if (tradeType != 0 && tradeType != 1 && tradeType != 9 && tradeType != 20) {
                if (tradeType == 30) {
                    transAmount = "000000000000";
                    tradeType = 4;
                } else {
                    transAmount = "";
                }
            } else {
                transAmount = Logger.formatAmount(money);
                tradeType = 2;
            }
        }
        String tradeTlv = (date != null && !"".equals(date) ? tlvStr("9A", date) : "")
                + (time != null && !"".equals(time) ? tlvStr("9F21", time) : "")
                + (transAmount != null && !"".equals(transAmount) ? tlvStr("9F02", transAmount) : "") + tlvStr("9F03", "000000000000")
                + (transType != null && !"".equals(transType) ? tlvStr("9C", transType) : empty);
        byte[] data = Logger.hexToBytes(modeTlv + timeoutTlv + amountTlv + dateTlv + tlvStr("05", tradeType == 4 ? "31" : "00") + tlvStr("06", tradeTlv));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u00d1', '!', sequence, data, '\u0003'), timeout + 10);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte command1 = response[1];
            byte command2 = response[2];
            byte status1 = response[4];
            byte status2 = response[5];
            String status;
            if (command1 == 29 && command2 == 8) {
                if (status1 != 48 || status2 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0007";
            } else {
                if (status1 == 48 && status2 == 48) {
                    map.put("0000", "0000");
                    int dataLength = response.length - 6;
                    byte[] body = new byte[dataLength];
                    System.arraycopy(response, 6, body, 0, dataLength);
                    ArrayList<TlvItem> items = Logger.parseTlvList(body);
                    if (items == null) {
                        return map;
                    }
                    Map<String, String> tags = Logger.parseTlvMap(items, 2);
                    if (tags == null) {
                        return map;
                    }
                    map.putAll(tags);
                    return map;
                }
                if (status1 == 48 && status2 == 55) {
                    map.put("0000", "0002");
                    return map;
                }
                status = status1 == 48 && status2 == 56 ? "0006" : Logger.bytesToHex(new byte[]{status1, status2});
            }
            map.put("0000", status);
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getDeviceLog() {
        Map map = StringUtil.startOperation("BlueManager", "getDeviceLog...");
        nextSequence();
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u00d1', '\u0002', sequence, null, '\u0003');
        Logger.error("BlueManager", StringUtil.newBuilder("sendMsg::").append(Logger.bytesToHex(lastCommand)).toString());
        byte[] response = sendAndReceive(lastCommand, 0);
        Logger.error("BlueManager", StringUtil.newBuilder("receiveRes::").append(Logger.bytesToHex(response)).toString());
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                String log;
                if (response.length > 6) {
                    int dataLength = response.length - 6;
                    byte[] body = new byte[dataLength];
                    System.arraycopy(response, 6, body, 0, dataLength);
                    log = Logger.bytesToHex(body);
                } else {
                    log = "";
                }
                map.put("LOG_DATA", log);
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            map.put("0000", "0001");
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> sendDisplayInfo(Boolean showAmount, int type, String amount, String text, int timeout) {
        Map map = StringUtil.startOperation("BlueManager", "sendDisplayInfo...");
        nextSequence();
        String prefix = "00";
        String typeTlv = tlvStr("01", "00");
        String flagTlv = !showAmount.booleanValue() ? tlvStr("02", "00") : tlvStr("02", "01");
        String amountTlv = amount.length() > 0 ? tlvStr("03", Logger.formatAmount(amount)) : tlvStr("03", "");
        String textTlv = tlvStr("04", text != null && text.length() > 0 ? Logger.bytesToHex(Logger.stringToBytes(text)) : "");
        String timeoutHex = Integer.toHexString(timeout == 0 ? 5 : timeout);
        int length = timeoutHex.length();
        if (length == 1) {
            prefix = "000";
            timeoutHex = StringUtil.concat(prefix, timeoutHex);
        } else if (length != 2) {
            if (length != 3) {
                if (length > 4) {
                    timeoutHex = timeoutHex.substring(length - 4);
                }
            } else {
                prefix = "0";
                timeoutHex = StringUtil.concat(prefix, timeoutHex);
            }
        } else {
            timeoutHex = StringUtil.concat(prefix, timeoutHex);
        }
        byte[] data = Logger.hexToBytes(typeTlv + flagTlv + amountTlv + textTlv + tlvStr("05", timeoutHex));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\t', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        String status;
        if (response.length != 2 || response[0] != 48 || response[1] != 58) {
            if (response.length <= 5) {
                map.put("0000", "0001");
                return map;
            }
            byte command1 = response[1];
            byte command2 = response[2];
            byte status1 = response[4];
            byte status2 = response[5];
            if (command1 == 29 && command2 == 8) {
                if (status1 != 48 || status2 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0007";
            } else {
                if (status1 == 48 && status2 == 48) {
                    map.put("0000", "0000");
                    return map;
                }
                if (status1 == 48 && status2 == 55) {
                    map.put("0000", "0002");
                    return map;
                }
                if (status1 != 48 || status2 != 56) {
                    map.put("0000", "0001");
                    return map;
                }
                status = "0006";
            }
        } else {
            status = "0008";
        }
        map.put("0000", status);
        return map;
    }

    public final Map<String, String> downloadFirmware(KeyValuePair keyInfo, String directory) {
        Map<String, String> map = new HashMap<>();
        HttpURLConnection connection = null;
        try {
            TrustAllManager.installPlatformTrust();
            connection = (HttpURLConnection) new URL(NetworkUtils.resolveUrl("http://update.vendor.example:8087/file/firmwareDownload"))
                    .openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.connect();
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            try {
                writer.write(buildKeyParams(keyInfo));
                writer.flush();
            } finally {
                writer.close();
                outputStream.close();
            }
            int responseCode = connection.getResponseCode();
            Logger.debug("BlueManager", "responseCode:".concat(String.valueOf(responseCode)));
            if (responseCode != 200) {
                Logger.debug("BlueManager", "Error:\t".concat(String.valueOf(responseCode)));
                map.put("0000", "0009");
                return map;
            }
            byte[] buffer = new byte[2048];
            String firmwareName = connection.getHeaderField("FirmwareName");
            int contentLength = connection.getContentLength();
            FileOutputStream output = null;
            InputStream input = null;
            try {
                input = connection.getInputStream();
                // Only the last path part of the server-supplied name is used.
                String fileName = new File(firmwareName).getName();
                File file = new File(directory, fileName);
                output = new FileOutputStream(file);
                int total = 0;
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                    total += read;
                    if (contentLength > 0) {
                        int percent = total * 100 / contentLength;
                        listener.onMessage(String.valueOf(percent));
                    }
                }
                Logger.debug("BlueManager", "********************\t【DownloadSuccess】\t********************");
                output.flush();
                map.put("0000", "0000");
                map.put("FILE_FULLPATH", directory + "/" + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.debug("BlueManager", "IOException");
                map.put("0000", "0011");
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        map.put("0000", "0011");
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        map.put("0000", "0011");
                    }
                }
            }
            return map;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            map.put("0000", "0010");
            return map;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.debug("BlueManager", "IOException");
            map.put("0000", "0011");
            return map;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final Map<String, String> checkFirmwareUpdate(NamedValue versionInfo) {
        Map map = StringUtil.startOperation("BlueManager", "checkFirmwareUpdate...");
        String status;
        try {
            TrustAllManager.installPlatformTrust();
            HttpURLConnection connection = (HttpURLConnection) new URL(NetworkUtils.resolveUrl("http://update.vendor.example:8087/file/downloadByCondition"))
                    .openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.connect();
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            String params = buildVersionParams(versionInfo);
            Logger.debug("BlueManager", "checkFirmwareUpdate.write(param) = ".concat(String.valueOf(params)));
            writer.write(params);
            writer.flush();
            writer.close();
            outputStream.close();
            int responseCode = connection.getResponseCode();
            Logger.debug("BlueManager", "checkFirmwareUpdate.responseCode:".concat(String.valueOf(responseCode)));
            String result;
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    buffer.append(line);
                }
                bufferedReader.close();
                reader.close();
                inputStream.close();
                Logger.debug("BlueManager", "Response:\t" + buffer.toString());
                try {
                    JSONObject object = new JSONObject(buffer.toString());
                    if (object.has("version")) {
                        firmwareVersion = object.getString("version");
                    }
                    if (object.has("key")) {
                        key = object.getString("key");
                    }
                    if (object.has("isNewVer")) {
                        isNewVersion = object.getBoolean("isNewVer");
                    }
                    map.put("0000", "0000");
                    map.put("KEY", key);
                    map.put("VERSION", firmwareVersion);
                    map.put("isNewVer", isNewVersion ? "true" : "false");
                    return map;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.debug("BlueManager", "JSONException:\t" + e.getMessage());
                    result = "0012";
                }
            } else {
                Logger.debug("BlueManager", "Error:\t".concat(String.valueOf(responseCode)));
                result = "0009";
            }
            map.put("0000", result);
            return map;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            status = "0010";
        } catch (IOException e) {
            e.printStackTrace();
            Logger.debug("BlueManager", "IOException");
            status = "0011";
        }
        map.put("0000", status);
        return map;
    }

    public final Map<String, String> getCardNumber() {
        Map map = StringUtil.startOperation("BlueManager", "getCardNumber...");
        byte[] data = Logger.hexToBytes(tlvStr("01", "06") + tlvStr("02", "00000000ffffff000000"));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u00d1', '"', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                Map<String, String> tags = Logger.parseTlvMap(Logger.parseTlvList(body), 2);
                tags.put("0A", tags.get("0A"));
                map.putAll(tags);
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (status1 == 48 && status2 == 54) {
                map.put("0000", "0003");
                return map;
            }
            if (status1 == 48 && status2 == 57) {
                map.put("0000", "0005");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> updateFirmwareDown(boolean needResponse, int offset, byte[] chunk) {
        Logger.debug("BlueManager", "updateFirmwareDown...needResponse = true, offset = ".concat(String.valueOf(offset)));
        Map<String, String> map = new HashMap<>();
        byte[] data = Logger.hexToBytes(tlvStr("01", "01") + tlvStr("02", String.format("%08x", Integer.valueOf(offset))) + tlvStr("03", Logger.bytesToHex(chunk)));
        nextSequence();
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', 'á', 'ë', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 64) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                return map;
            }
            map.put("0000", "0001");
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> calcMac(byte[] input, boolean standard) {
        Map map = StringUtil.startOperation("BlueManager", "calcMac...");
        String hex = Logger.bytesToHex(input);
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", hex) + tlvStr("02", standard ? Logger.bytesToHex(Logger.stringToBytes("Z")) : Logger.bytesToHex(Logger.stringToBytes("\\"))));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0005', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                map.putAll(Logger.parseTlvMap(Logger.parseTlvList(body), 2));
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> get59Field() {
        Map map = StringUtil.startOperation("BlueManager", "get59Field...");
        nextSequence();
        lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0007', sequence, null, '\u0003');
        StringBuilder builder = StringUtil.newBuilder("sendMsg::");
        StringUtil.logBytes(lastCommand, builder, "BlueManager");
        byte[] response = sendAndReceive(lastCommand, 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (response == null) {
            map.put("0000", "0001");
            return map;
        }
        if (response.length == 2 && response[0] == 48 && response[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (response.length > 5) {
            byte status1 = response[4];
            byte status2 = response[5];
            if (status1 == 48 && status2 == 48) {
                map.put("0000", "0000");
                int dataLength = response.length - 6;
                byte[] body = new byte[dataLength];
                System.arraycopy(response, 6, body, 0, dataLength);
                Map<String, String> tags = Logger.parseTlvMap(Logger.parseTlvList(body), 2);
                if (tags == null) {
                    Map<String, String> emptyField = new HashMap<>();
                    emptyField.put("59", null);
                    map.putAll(emptyField);
                    return map;
                }
                String value01 = tags.get("01") == null ? "" : tags.get("01");
                String value02 = tags.get("02") == null ? "" : tags.get("02");
                String value03 = tags.get("03") == null ? "" : tags.get("03");
                String value04 = tags.get("04") == null ? "" : tags.get("04");
                String value05 = tags.get("05") == null ? "" : tags.get("05");
                String value06 = tags.get("06") != null ? tags.get("06") : "";
                tags.put("59",
                        value02.compareTo("3033") == 0
                                ? shortTlvStr("01", value01) + shortTlvStr("02", value02) + shortTlvStr("03", value03) + shortTlvStr("04", value04)
                                + shortTlvStr("05", value05) + shortTlvStr("06", value06) : null);
                map.putAll(tags);
                return map;
            }
            if (status1 == 48 && status2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            Map<String, String> emptyField = new HashMap<>();
            emptyField.put("59", null);
            map.putAll(emptyField);
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final boolean cancelTrans() {
        Logger.debug("BlueManager", "cancleTrans()");
        nextSequence();
        byte[] data = Logger.hexToBytes("00");
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001d', '\b', sequence, data, '\u0003'), 10);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001d', '\b');
    }

    public final void startConnect(String deviceAddress, long timeout) {
        stopDiscovery();
        Logger.debug("BlueManager", "startConnect>>>addStr::".concat(String.valueOf(deviceAddress)));
        new Thread(new ConnectRunnable(this, deviceAddress, timeout)).start();
    }

    public final boolean cancelTransOnlySend() {
        nextSequence();
        byte[] data = Logger.hexToBytes("00");
        byte[] command = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001d', '\b', sequence, data, '\u0003');
        lastCommand = command;
        if (command != null) {
            StringUtil.logBytes(command, StringUtil.newBuilder("sendOrder_onlySend::endBytes::"), "BlueManager");
        } else {
            Logger.error("BlueManager", "sendBytes is null...");
        }
        Logger.error("BlueManager", StringUtil.newBuilder("connectDevice == null:").append(this.classicManager == null).toString());
        int sent;
        if (!bleMode) {
            DeviceConnector connector = this.classicManager;
            if ((connector.connected = connector.connection.connected) && command != null) {
                StringUtil.logBytes(command, StringUtil.newBuilder("orderStr::"), "ConnectDevice");
                sent = connector.connection.writeData(command, 30);
                Logger.debug("ConnectDevice", "l::".concat(String.valueOf(sent)));
                if (sent != command.length) {
                    sent = 0;
                }
            } else {
                sent = 0;
            }
        } else {
            sent = leManager.writeData(command, 30);
        }
        Logger.debug("BlueManager", "cancleTrans_onlySend::sendCount::" + sent);
        return sent > 0;
    }

    public final void setFilterList(List<String> filterList) {
        this.filterList = filterList;
        BlueManager manager = instance;
        if (manager.bleMode) {
            BleManager bleManager = manager.leManager;
            if (bleManager != null) {
                bleManager.setFilterList(filterList);
            }
        }
    }

    public final boolean disconnect() {
        if (!bleMode) {
            return classicManager.disconnect();
        }
        leManager.disconnect(null);
        return true;
    }

    public final void onDestroy() {
        Logger.debug("BlueManager", "blueManager is onDestroy...");
        unregisterBluetoothReceiver();
        if (scanning) {
            stopDiscovery();
        }
        instance = null;
    }

    public final boolean writeMainKey(byte[] keyData) {
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(keyData)));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0003', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001e', '\u0003');
    }

    public final List<DeviceInfo> getScannedDevices() {
        boolean ble = instance.bleMode;
        return !ble ? deviceList : ble ? leManager.getDevices() : null;
    }

    public final boolean writeIndexedData(byte[] content, int index) {
        nextSequence();
        byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(content)) + tlvStr("02", String.format("%02d", Integer.valueOf(index))));
        byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0011', sequence, data, '\u0003'), 0);
        StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        return isSuccessResponse(response, '\u001c', '\u0011');
    }

    public final boolean writeTradeParams(byte[] second, byte[] first) {
        if (second != null && first != null) {
            nextSequence();
            byte[] data = Logger.hexToBytes(tlvStr("01", Logger.bytesToHex(first)) + tlvStr("02", Logger.bytesToHex(second)));
            byte[] response = sendAndReceive(lastCommand = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001c', '\u0012', sequence, data, '\u0003'), 0);
            StringUtil.logBytes(response, StringUtil.newBuilder("receiveRes::"), "BlueManager");
            return isSuccessResponse(response, '\u001c', '\u0012');
        }
        return false;
    }
}
