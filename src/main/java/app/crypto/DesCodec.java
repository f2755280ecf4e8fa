package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.StringUtil;

public final class DesCodec {

    private static String algorithm = "DES";
    /**
     * Nibble values index this string, so 0 maps to 'A' and 10 maps to '0'. stringToHex and
     * hexToString must share it to round-trip.
     */
    private static String hexChars = "ABCDEF0123456789";

    /**
     * @param str The string to be hexlified.
     * @return The hex representation of the input string.
     */
    private static String stringToHex(String str) {
        // Encodes the platform default charset bytes, two characters per byte. For example, byte
        // 0x1F gives "B9".
        StringBuilder sb = new StringBuilder(str.getBytes().length << 1);
        for (int i = 0; i < str.getBytes().length; i++) {
            sb.append(hexChars.charAt((str.getBytes()[i] & 0xf0) >> 4));
            sb.append(hexChars.charAt((str.getBytes()[i] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    /**
     * Writes two uppercase digits per byte with colons between them and none at the end. {0x0A,
     * 0xFF} gives "0A:FF", and an empty array gives "".
     */
    private static String toColonHex(byte[] array) {
        String value = "";

        for (int i=0;i<array.length;i++) {
            String hexValue = Integer.toHexString(array[i] & 0xff);

            if (hexValue.length() == 1) {
                value += "0" + hexValue;
            } else {
                value = StringUtil.concat(value, hexValue);
            }

            if (i < array.length - 1) {
                value = StringUtil.concat(value, ":");
            }
        }

        return value.toUpperCase();
    }


    /**
     * Encrypts the input with 56 bit DES-ECB using the supplied key.
     *
     * @param key The key.
     * @param input The plain text.
     * @return The cipher text, or null on failure.
     */
    private static byte[] encryptDesEcb(byte[] key, byte[] input) {

        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            // With NoPadding the input length must be a multiple of 8 bytes. Otherwise doFinal
            // throws and null is returned.
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NOPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts the input with 56 bit DES using the CBC mode.
     *
     * @param key The key
     * @param iv The initialization vector
     * @param cleartext The cleartext.
     * @return The cipher text, or null on failure.
     */
    private static byte[] encryptDesCbc(byte[] key, byte[] iv, byte[] cleartext) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            // PKCS5 padding always adds 1 to 8 bytes, so 5 bytes encrypt to 8 and 8 bytes encrypt
            // to 16. The IV must be 8 bytes.
            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            return cipher.doFinal(cleartext);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param hex The hex input.
     * @return The dehexlified output string.
     */
    private static String hexToString(String hex) {
        // Expects an even-length string of uppercase digits from hexChars. An odd length makes
        // charAt(i + 1) throw.
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);

        for (int i = 0; i < hex.length(); i += 2) {
            out.write(hexChars.indexOf(hex.charAt(i)) << 4 | hexChars.indexOf(hex.charAt(i + 1)));
        }
        return new String(out.toByteArray());
    }

    /**
     * Plain uppercase hex with no separators: {0x0A, 0xFF} gives "0AFF".
     */
    private static String bytesToHex(byte[] b) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            String hexString = Integer.toHexString(0xFF & b[i]);
            if (hexString.length() == 1) hexString = '0' + hexString;
            result.append(hexString.toUpperCase());
        }
        return result.toString();
    }

    private static byte[] decryptDesEcb(byte[] key, byte[] ciphertext) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            // Ciphertext length must be a multiple of 8 bytes, or null is returned.
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NOPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return cipher.doFinal(ciphertext);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypts the input with 56 bit DES using the CBC mode.
     *
     * @param key The key.
     * @param iv The initialization vector.
     * @param ciphertext The cipher text.
     * @return The clear text, or null on failure.
     */
    private static byte[] decryptDesCbc(byte[] key, byte[] iv, byte[] ciphertext) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            // Bad padding throws here, typically from a wrong key or IV, and the method returns
            // null.
            return cipher.doFinal(ciphertext);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] hexToBytes(String hex) {
        // Empty input returns null rather than an empty array.
        if(hex.length() <= 0) {
            return null;
        }

        // An odd trailing digit is dropped. A non-hex character throws NumberFormatException,
        // which is not caught. "0AFF" gives {0x0A, (byte) 0xFF}.
        byte[] data = new byte[hex.length()/2];
        for (int i = 0; i < hex.length()/2; i++){
            data[i] = (byte) ((Integer.parseInt(hex.substring(i*2, (i*2)+1),16) << 4)
                    + Integer.parseInt((hex.substring((i*2)+1, (i*2)+2)),16));
        }

        return data;
    }
}
