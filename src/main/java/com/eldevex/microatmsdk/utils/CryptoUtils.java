/*
 * Provides AES encryption and decryption with PKCS7 padding through Bouncy Castle's block-cipher
 * API, random AES-128 key generation, and RSA PKCS#1 encryption with the public key of an X.509
 * certificate read from the app assets. Output is Base64 text. encryptSessionKey chains these
 * steps: it creates a fresh AES key and returns that key wrapped with RSA. The static block
 * registers the Bouncy Castle provider so that Cipher.getInstance(..., "BC") can resolve.
 */
package com.eldevex.microatmsdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.kobjects.base64.Base64;

public class CryptoUtils {
    private static final String PROVIDER_NAME = "BC";
    /**
     * This size is in bits, so generateAesKey yields a 16-byte key.
     */
    private static final int AES_KEY_SIZE = 128;

    static {
        // Security.addProvider returns -1 and changes nothing when the provider is already
        // installed, so the later re-registrations in the methods have no effect.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Decrypt padded block ciphered data with the given key.
     */
    public static byte[] aesDecrypt(byte[] key, byte[] cipherText) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher pbbc = new PaddedBufferedBlockCipher(
                new AESEngine(),
                new PKCS7Padding());
        // AESEngine accepts only 16-, 24- or 32-byte keys. A wrong but valid-length key usually
        // fails at the padding check as InvalidCipherTextException.
        KeyParameter kp = new KeyParameter(key);
        pbbc.init(false, kp);

        // getOutputSize is an upper bound, and the real length comes from the processBytes and
        // doFinal counts. For example, 32 bytes of ciphertext for a 20-byte plaintext work as
        // follows: processBytes returns 16 because the last block is held back for the padding
        // check, and doFinal returns 4 after stripping 12 pad bytes. That makes c 20, and 20 bytes
        // are copied.
        byte[] bdat = new byte[pbbc.getOutputSize(cipherText.length)];
        int c = pbbc.processBytes(cipherText, 0, cipherText.length, bdat,
                0);
        c += pbbc.doFinal(bdat, c);

        byte[] bdret = new byte[c];
        System.arraycopy(bdat, 0, bdret, 0, c);

        return bdret;
    }

    /**
     * Generate Session key with AES - 128, Encrypt it with eldevexPublicKey
     * and then return base 64 encoded thus generated Cipher text.
     */
    public static String encryptSessionKey(String sessionKey,Context cx) {
        try {
            byte[] aesKey = CryptoUtils.generateAesKey();

            // encrypt data with session key here
            byte[] data = sessionKey.getBytes();
            // The Base64 result of this call is not stored, and the method's return value depends
            // only on aesKey.
            CryptoUtils.aesEncryptToBase64(aesKey, data);

            SecureRandom random = new SecureRandom();

            Security.addProvider(new BouncyCastleProvider());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");

            // Both RSA methods read the public key from the same certificate asset on every call.
            InputStream inStream = cx.getAssets().open("eldevex_public_production.cer");
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(inStream);
            inStream.close();

            RSAPublicKey eldevexPublicKey = (RSAPublicKey) certificate.getPublicKey();

            cipher.init(Cipher.ENCRYPT_MODE, eldevexPublicKey, random);
            // The returned text is the RSA encryption of the 16-byte aesKey, Base64-encoded with
            // CRLF pairs removed. Any exception makes the method log it and return null.
            return Base64.encode(cipher.doFinal(aesKey)).replace("\r\n", "");
        }  catch (IOException | CertificateException | NoSuchAlgorithmException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return null;
    }

    /**
     * PKCS#1 v1.5 limits the input to the modulus length minus 11 bytes, for example 245 bytes for
     * a 2048-bit key. Longer input throws inside the try, so the method logs it and returns null.
     */
    public static String rsaEncrypt(byte[] pass, Context cx) {
        try {

            SecureRandom random = new SecureRandom();

            Security.addProvider(new BouncyCastleProvider());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");

            InputStream inStream = cx.getAssets().open("eldevex_public_production.cer");
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(inStream);
            inStream.close();

            RSAPublicKey eldevexPublicKey = (RSAPublicKey) certificate.getPublicKey();

            cipher.init(Cipher.ENCRYPT_MODE, eldevexPublicKey, random);

            return Base64.encode(cipher.doFinal(pass)).replace("\r\n", "");

        } catch (IOException | CertificateException | NoSuchAlgorithmException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }

    public static String aesEncryptToBase64(byte[] key, byte[] data)
            throws InvalidCipherTextException {
        KeyParameter kp = new KeyParameter(key);
        PaddedBufferedBlockCipher pbbc = new PaddedBufferedBlockCipher(
                new AESEngine(),
                new PKCS7Padding());
        // encrypt
        pbbc.init(true, kp);

        // PKCS7 always adds padding, so the output is the next multiple of 16 above the input: 20
        // bytes become 32, and 16 bytes also become 32.
        byte[] bdat = new byte[pbbc.getOutputSize(data.length)];
        int c = pbbc.processBytes(data, 0, data.length, bdat, 0);
        c += pbbc.doFinal(bdat, c);

        byte[] bdret = new byte[c];
        System.arraycopy(bdat, 0, bdret, 0, c);

        // CRLF pairs from the encoder are removed so the result stays on one line.
        return Base64.encode(bdret).replace("\r\n", "");
    }

    /**
     * Generates a random 128-bit AES key.
     */
    public static byte[] generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(AES_KEY_SIZE);
        return keyGenerator.generateKey().getEncoded();
    }

}
