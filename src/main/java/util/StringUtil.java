package util;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Logger;

/**
 * String helpers of the card-reader SDK. {@code builder}/{@code newBuilder} and
 * {@code logAndCreateMap}/{@code startOperation} are the same helper under two names.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return newBuilder(text);
    }

    /**
     * Logs the bytes as hex after the given prefix.
     */
    public static void logBytes(byte[] bytes, StringBuilder prefix, String tag) {
        Logger.debug(tag, prefix.append(Logger.bytesToHex(bytes)).toString());
    }

    /**
     * Logs the start of a device operation and returns the empty map its result goes into.
     */
    public static Map<String, String> startOperation(String tag, String message) {
        Logger.debug(tag, message);
        return new HashMap<>();
    }

    public static Map<String, String> logAndCreateMap(String tag, String message) {
        return startOperation(tag, message);
    }
}
