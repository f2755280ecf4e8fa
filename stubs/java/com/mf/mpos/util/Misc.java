// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: its hex text helpers.
package com.mf.mpos.util;

public class Misc {

    /** Decodes len hex characters of hex, starting at offset, into len / 2 bytes. */
    public static byte[] asc2hex(String hex, int offset, int len, int mode) {
        byte[] out = new byte[len / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(offset + 2 * i, offset + 2 * i + 2), 16);
        }
        return out;
    }

    public static byte[] asc2hex(String hex) {
        return asc2hex(hex, 0, hex.length(), 0);
    }

    /** Bytes as upper-case hex text. */
    public static String hex2asc(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
