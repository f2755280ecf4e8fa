package com.eldevex.microatmsdk.utils;

/**
 * Hex codec under the names VendorVerifyActivity uses; the same behaviour as AppUtils.hexToBytes
 * and AppUtils.bytesToHex.
 */
public class EncodingUtils {

    public static byte[] hexToBytes(String hexString) {
        return AppUtils.hexToBytes(hexString);
    }

    public static String bytesToHexString(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }
}
