/*
 * Provides Triple DES (DESede) encryption and decryption through the JDK Cipher API, plus hex
 * conversion helpers. The ECB byte methods first build a 24-byte key, reusing the first 8 bytes of
 * a 16-byte key as the third key part. The CBC and ECB-PKCS5 methods pass the key through
 * unchanged. Failures print a stack trace and return null. The string wrappers extend a
 * 16-character or 32-hex-digit key in the same way, convert through Logger helpers and call the
 * ECB byte methods.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import util.StringUtil;

public final class DesCipher {
    private static String algorithmName = "DESede";
    private static String testKey = "YOUR_3DES_KEY_1";
    /**
     * toHexString and hexToRaw index into this alphabet, so a nibble value n becomes the nth
     * character: 0 becomes 'A' and 6 becomes '0'.
     */
    private static String hexAlphabet = "ABCDEF0123456789";
    private static String testKeyAlt = "YOUR_3DES_KEY_2";

    private static byte[] decryptDesEcb(byte[] key, byte[] data) {
        Throwable ex;
        try {
            byte[] padded24 = new byte[24];
            // A 16-byte key becomes K1 K2 K1, with bytes 0-7 copied again into 16-23. Any length
            // other than 16 or 24 returns null without printing anything.
            if (key.length == 16) {
                System.arraycopy(key, 0, padded24, 0, 16);
                System.arraycopy(key, 0, padded24, 16, 8);
            } else {
                if (key.length != 24) {
                    return null;
                }
                System.arraycopy(key, 0, padded24, 0, 24);
            }
            SecretKeySpec keySpec = new SecretKeySpec(padded24, "DESede");
            // With no padding, the data length must be a multiple of 8 bytes. Otherwise doFinal
            // throws, and the catch below turns that into null.
            Cipher cipher = Cipher.getInstance("DESede/ECB/NOPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ex = e;
        } catch (Exception e) {
            ex = e;
        }
        // ex is always set here, because every path through the try that does not throw has
        // already returned.
        ex.printStackTrace();
        return null;
    }

    private static byte[] encryptDesCbc(byte[] key, byte[] data) {
        Throwable ex;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // No IV is passed, so in encrypt mode the cipher generates a random one, and this
            // method does not return it with the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ex = e;
        } catch (Exception e) {
            ex = e;
        }
        ex.printStackTrace();
        return null;
    }

    private static String encryptDesEcbPacked(String hexKeyStr, String inputStr) {
        // A 16-character key gets its first 8 characters appended, giving 24. Longer keys are cut
        // to 24, and any other key shorter than 24 makes substring throw.
        if (hexKeyStr.length() == 16) {
            hexKeyStr = StringUtil.newBuilder(hexKeyStr).append(hexKeyStr.substring(0, 8)).toString();
        }
        byte[] encrypted = encryptDesEcb(Logger.toLatin1Bytes(hexKeyStr.substring(0, 24)), Logger.toLatin1Bytes(inputStr));
        if (encrypted == null) {
            return null;
        }
        return new String(Logger.toChars(encrypted));
    }

    /**
     * Key handling matches decryptDesEcb. PinBlockFormatter.encryptPin calls this method directly
     * with a Latin-1 key.
     */
    public static byte[] encryptDesEcb(byte[] key, byte[] data) {
        Throwable ex;
        try {
            byte[] padded24 = new byte[24];
            if (key.length == 16) {
                System.arraycopy(key, 0, padded24, 0, 16);
                System.arraycopy(key, 0, padded24, 16, 8);
            } else {
                if (key.length != 24) {
                    return null;
                }
                System.arraycopy(key, 0, padded24, 0, 24);
            }
            SecretKeySpec keySpec = new SecretKeySpec(padded24, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/NOPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ex = e;
        } catch (Exception e) {
            ex = e;
        }
        ex.printStackTrace();
        return null;
    }

    private static byte[] encryptDesEcbPkcs5(byte[] key, byte[] data) {
        Throwable ex;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ex = e;
        } catch (Exception e) {
            ex = e;
        }
        ex.printStackTrace();
        return null;
    }

    private static String decryptDesEcbHex(String hexKey, String hexData) {
        // 32 hex digits are 16 bytes. Appending the first 16 digits gives 48 digits, which is 24
        // bytes, and keeps the same K1 K2 K1 layout.
        if (hexKey.length() == 32) {
            hexKey = StringUtil.newBuilder(hexKey).append(hexKey.substring(0, 16)).toString();
        }
        byte[] result = decryptDesEcb(Logger.toBytes(hexKey.substring(0, 48)), Logger.toBytes(hexData));
        if (result == null) {
            return null;
        }
        return new String(Logger.toHex(result));
    }

    private static byte[] decryptDesCbc(byte[] key, byte[] data) {
        Throwable ex;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ex = e;
        } catch (Exception e) {
            ex = e;
        }
        ex.printStackTrace();
        return null;
    }

    private static String decryptDesEcbPacked(String keyStr, String dataStr) {
        if (keyStr.length() == 16) {
            keyStr = StringUtil.newBuilder(keyStr).append(keyStr.substring(0, 8)).toString();
        }
        byte[] result = decryptDesEcb(Logger.toLatin1Bytes(keyStr.substring(0, 24)), Logger.toLatin1Bytes(dataStr));
        if (result == null) {
            return null;
        }
        return new String(Logger.toChars(result));
    }

    private static byte[] hexStringToBytes(String hex) {
        // An empty string returns null instead of an empty array.
        if (hex.length() <= 0) {
            return null;
        }
        // Each pair of characters becomes one byte. With an odd length the last character is
        // ignored.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            int idx = i << 1;
            int idx2 = idx + 1;
            // The high digit is shifted by 4 and the low digit added, so "1F" gives 16 + 15 = 31.
            // A non-hex character makes parseInt throw NumberFormatException.
            bytes[i] = (byte) ((Integer.parseInt(hex.substring(idx, idx2), 16) << 4) + Integer.parseInt(hex.substring(idx2, idx + 2), 16));
        }
        return bytes;
    }

    private static String toHexString(String s) {
        // getBytes uses the platform default charset, so the output depends on it for non-ASCII
        // text.
        byte[] bytes = s.getBytes();
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(hexAlphabet.charAt((bytes[i] & 240) >> 4));
            sb.append(hexAlphabet.charAt(bytes[i] & 15));
        }
        return sb.toString();
    }

    private static String hexToRaw(String hexStr) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            // Two characters are read per step, so an odd-length input throws at charAt(i + 1).
            // With this alphabet, "A0" gives 0 << 4 | 6 = 6.
            baos.write(hexAlphabet.indexOf(hexStr.charAt(i)) << 4 | hexAlphabet.indexOf(hexStr.charAt(i + 1)));
        }
        return new String(baos.toByteArray());
    }

    private static String encryptDesEcbHex(String hexKeyStr, String hexInputStr) {
        if (hexKeyStr.length() == 32) {
            hexKeyStr = StringUtil.newBuilder(hexKeyStr).append(hexKeyStr.substring(0, 16)).toString();
        }
        byte[] result = encryptDesEcb(Logger.toBytes(hexKeyStr.substring(0, 48)), Logger.toBytes(hexInputStr));
        if (result == null) {
            return null;
        }
        return new String(Logger.toHex(result));
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 keeps negative bytes from sign-extending, so -1 becomes "ff" rather
            // than "ffffffff". A single digit such as "a" is padded to "0a" below.
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    private static String bytesToColonHex(byte[] bytes) {
        String s = "";
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                s = s + "0" + hex;
            } else {
                s = StringUtil.concat(s, hex);
            }
            // The colon goes only between bytes, so {0x0A, 0xFF} yields "0a:ff" with no trailing
            // colon.
            if (i < bytes.length - 1) {
                s = StringUtil.concat(s, ":");
            }
        }
        // Upper-casing happens once at the end, which gives "0A:FF".
        return s.toUpperCase();
    }
}
