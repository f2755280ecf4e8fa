package app.crypto;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cardreader.DeviceInfo;
import device.bluetooth.TlvItem;

/**
 * Logging and codec helpers of the card-reader SDK: hex and Latin-1 (one byte per char) codecs,
 * BER-TLV parsing of reader replies, the frame LRC and amount formatting.
 * Several pairs of names mean one thing: hexToBytes/toBytes, bytesToHex/toHex,
 * stringToBytes/toLatin1Bytes, decodeBytes/toChars, debug/logDebug, info/logInfo,
 * parseTlvList/decodeFrame and parseTlvMap/parseTlv.
 */
public final class Logger {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Logger() {
    }

    // ---- logging ----

    public static void debug(String tag, String msg) {
        if (BluetoothDeviceInfo.enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (BluetoothDeviceInfo.enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (BluetoothDeviceInfo.enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (BluetoothDeviceInfo.enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void success(String tag, String msg) {
        info(tag, "[OK] " + msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    // ---- codecs ----

    /**
     * Hex text to bytes; null for null, an odd length or a non-hex character.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    public static byte[] toBytes(String hex) {
        return hexToBytes(hex);
    }

    /**
     * Bytes to upper-case hex; "" for null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    public static String toHex(byte[] bytes) {
        return bytesToHex(bytes);
    }

    /**
     * One byte per char (the low 8 bits), as the frames carry text.
     */
    public static byte[] stringToBytes(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    public static byte[] toLatin1Bytes(String text) {
        return stringToBytes(text);
    }

    /**
     * One char per byte, 0..255.
     */
    public static char[] decodeBytes(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return chars;
    }

    public static char[] toChars(byte[] bytes) {
        return decodeBytes(bytes);
    }

    /**
     * Hex text to the text it encodes ("4146" gives "AF"); null for null or bad hex.
     */
    public static String hexToString(String hex) {
        byte[] bytes = hexToBytes(hex);
        return bytes == null ? null : new String(decodeBytes(bytes));
    }

    // ---- TLV ----

    /**
     * Splits BER-TLV data into its items (one level, no nesting). Tags whose low five bits are
     * all set go on while a byte has its top bit; lengths use the short form or 81/82. Returns
     * null for no data or when an item runs past the end.
     */
    public static ArrayList<TlvItem> parseTlvList(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ArrayList<TlvItem> items = new ArrayList<>();
        int pos = 0;
        while (pos < data.length) {
            int tagStart = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < data.length && (data[pos] & 0x80) != 0) pos++;
                pos++;
            }
            if (pos >= data.length) {
                return null;
            }
            String tag = bytesToHex(java.util.Arrays.copyOfRange(data, tagStart, pos));
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length - 0x80;
                if (count > 2 || pos + count > data.length) {
                    return null;
                }
                length = 0;
                for (int i = 0; i < count; i++) length = (length << 8) | (data[pos++] & 0xFF);
            }
            if (pos + length > data.length) {
                return null;
            }
            items.add(new TlvItem(tag, length, bytesToHex(java.util.Arrays.copyOfRange(data, pos, pos + length))));
            pos += length;
        }
        return items;
    }

    public static ArrayList<TlvItem> decodeFrame(byte[] data) {
        return parseTlvList(data);
    }

    /**
     * Map of tag to value. Mode 0 gives each value as text (one char per byte); modes 1 and 2
     * give it as upper-case hex. A null list gives an empty map.
     */
    public static Map<String, String> parseTlvMap(List<TlvItem> items, int mode) {
        Map<String, String> map = new HashMap<>();
        if (items == null) {
            return map;
        }
        for (TlvItem item : items) {
            map.put(item.tag, mode == 0 ? hexToString(item.value) : item.value);
        }
        return map;
    }

    public static Map<String, String> parseTlv(List<TlvItem> items, int mode) {
        return parseTlvMap(items, mode);
    }

    // ---- frames ----

    /**
     * LRC of a frame: the XOR of its bytes.
     */
    public static char computeLrc(byte[] data) {
        int lrc = 0;
        for (byte b : data) {
            lrc ^= b & 0xFF;
        }
        return (char) lrc;
    }

    /**
     * Checks a frame tail (length, data, ETX, LRC, one char per byte): the last char must be the
     * LRC of everything before the ETX.
     */
    public static boolean checkLrc(String frame) {
        int n = frame.length();
        return n >= 2 && computeLrc(stringToBytes(frame.substring(0, n - 2))) == frame.charAt(n - 1);
    }

    // ---- misc ----

    /**
     * An amount in major units ("1.00") as 12 digits of minor units ("000000000100");
     * null, empty or non-numeric gives twelve zeros.
     */
    public static String formatAmount(String money) {
        String digits;
        try {
            digits = new BigDecimal(money.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            digits = "0";
        }
        StringBuilder builder = new StringBuilder(digits);
        while (builder.length() < 12) builder.insert(0, '0');
        return builder.toString();
    }

    /**
     * value / total rounded to the given number of decimals.
     */
    public static float ratio(double value, double total, int scale) {
        return new BigDecimal(value / total).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    public static boolean containsAddress(String address, List<DeviceInfo> devices) {
        if (devices == null) {
            return false;
        }
        for (DeviceInfo device : devices) {
            if (address != null && address.equalsIgnoreCase(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when there is no filter or the name starts with one of its entries.
     */
    public static boolean matchesFilter(String name, List<String> filter) {
        if (filter == null) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String prefix : filter) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
