/*
 * Computes message digests through java.security.MessageDigest and writes them as lowercase hex,
 * two characters per byte. md5Hex and digestHex hash a string and hex-encode it, bytesToHex only
 * encodes, and the public digest returns the raw bytes. An unknown algorithm gives null rather
 * than an exception.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.StringUtil;

public final class HashUtil {
    private static String md5Hex(String text) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] array = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(array.length << 1);
            // Bytes below 0x10 get a leading zero, so 0x0a becomes "0a" and a 16-byte MD5 result
            // is always 32 characters.
            for (byte b : array) {
                int i = b & 0xff;
                if (i < 0x10) sb.append('0');
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String digestHex(String message, String algorithm) {

        // getBytes() uses the platform default charset, unlike md5Hex, which encodes as UTF-8, so
        // non-ASCII text can hash differently between the two.
        byte[] in = message.getBytes();

        MessageDigest digestAlgo;
        try {
            // Either null or an empty name selects SHA-256.
            String algo = (algorithm == null || algorithm.equals(""))?"SHA-256":algorithm;
            digestAlgo = MessageDigest.getInstance(algo);
            digestAlgo.update(in);
            byte[] out =  digestAlgo.digest();

            String hashCode = "";
            for (int i = 0; i < out.length; i++) {
                String hexValue = Integer.toHexString(out[i] & 0xff);
                if (hexValue.length() == 1) {
                    hashCode = StringUtil.concat(hashCode, "0");
                }
                hashCode = StringUtil.concat(hashCode, hexValue);
            }

            return hashCode;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String bytesToHex(byte[] bytes) {
        String hashCode = "";
        for (int i = 0; i < bytes.length; i++) {
            String hexValue = Integer.toHexString(bytes[i] & 0xff);
            if (hexValue.length() == 1) {
                hashCode = StringUtil.concat(hashCode, "0");
            }
            hashCode = StringUtil.concat(hashCode, hexValue);
        }
        return hashCode;
    }

    public static byte[] digest(byte[] bytes, String algorithm) {

        MessageDigest digestAlgo;
        try {
            // Only the empty string falls back to SHA-256 here; a null algorithm throws
            // NullPointerException at equals instead of returning null.
            String algo = (algorithm.equals(""))?"SHA-256":algorithm;
            digestAlgo = MessageDigest.getInstance(algo);
            digestAlgo.update(bytes);
            return digestAlgo.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
