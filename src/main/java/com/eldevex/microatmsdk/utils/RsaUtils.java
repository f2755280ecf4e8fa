/*
 * RSA helpers built on the standard JCA classes. Keys come from a hex modulus and exponent, from
 * PKCS#8 or X.509 bytes, or from PEM text, where readPemBody strips the dash armour lines and the
 * parse methods Base64-decode the rest. encryptWithPrivateKey and decryptBlocks run
 * RSA/ECB/PKCS1Padding block by block, with sizes fixed for a 1024-bit key, so data longer than
 * one block can pass through. sign and verify use SHA256withRSA with Base64 signature text.
 */
package com.eldevex.microatmsdk.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {

    private static String ALGORITHM = "RSA";
    /**
     * One block of a 1024-bit RSA modulus is 128 bytes, so ciphertext is consumed in steps of this
     * size.
     */
    private static final int CIPHERTEXT_BLOCK_SIZE = 128;
    /**
     * PKCS#1 v1.5 padding takes at least 11 bytes per block, leaving 128 - 11 = 117 bytes of
     * plaintext.
     */
    private static final int PLAINTEXT_BLOCK_SIZE = 117;

    /**
     * Decrypts back-to-back 128-byte blocks and joins the plaintexts. key may be either half of
     * the pair, so output of encryptWithPrivateKey opens with the matching public key. A 256-byte
     * input runs doFinal at offsets 0 and 128.
     */
    public static byte[] decryptBlocks(byte[] cipherBytes, Key key) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Each doFinal resets the cipher to its initialised state, so one init serves every block.
        cipher.init(Cipher.DECRYPT_MODE, key);
        int inputSize = cipherBytes.length;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int j = 0;
        int offset = 0;
        int blockSize = CIPHERTEXT_BLOCK_SIZE;
        while (inputSize - offset > 0) {
            if ((inputSize - offset) > CIPHERTEXT_BLOCK_SIZE) {
                byte[] cache = cipher.doFinal(cipherBytes, offset, blockSize);
                outputStream.write(cache, 0, cache.length);
            } else {
                int length = inputSize - offset;
                byte[] cache = cipher.doFinal(cipherBytes, offset, length);
                outputStream.write(cache, 0, cache.length);
            }
            j++;
            offset = j * blockSize;
        }
        byte[] repByte = outputStream.toByteArray();
        outputStream.close();
        return repByte;
    }

    /**
     * Encrypts content in chunks of at most 117 bytes, each giving a 128-byte block: 300 bytes
     * split as 117, 117 and 66 and give 384 bytes. Null returns null; an empty array returns an
     * empty array because the loop never runs.
     */
    public static byte[] encryptWithPrivateKey(byte[] content, PrivateKey key) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (content == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int inputSize = content.length;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int j = 0;
        int offset = 0;
        int blockSize = PLAINTEXT_BLOCK_SIZE;
        while (inputSize - offset > 0) {
            if ((inputSize - offset) > PLAINTEXT_BLOCK_SIZE) {
                byte[] cache = cipher.doFinal(content, offset, blockSize);
                outputStream.write(cache, 0, cache.length);
            } else {
                int length = inputSize - offset;
                byte[] cache = cipher.doFinal(content, offset, length);
                outputStream.write(cache, 0, cache.length);
            }
            j++;
            offset = j * blockSize;
        }
        byte[] repByte = outputStream.toByteArray();
        outputStream.close();
        return repByte;
    }

    /**
     * Returns null when no provider offers RSA; the block methods here expect keySize 1024.
     */
    public static KeyPair generateKeyPair(int keySize) {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
            keyPairGenerator.initialize(keySize);
            return keyPairGenerator.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            AppUtils.logException(e);
        }
        return null;
    }

    /**
     * Both strings are read as hexadecimal, giving the modulus and the private exponent; non-hex
     * text throws NumberFormatException.
     */
    public static PrivateKey privateKeyFromModulus(String modulusStr, String exponentStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        BigInteger m = new BigInteger(modulusStr, 16);
        BigInteger e = new BigInteger(exponentStr, 16);
        RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(m, e);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePrivate(keySpec);
    }

    public static PrivateKey privateKeyFromPkcs8(byte[] encodedKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * Create public key.
     */
    public static PublicKey publicKeyFromModulus(String modulusStr, String exponentStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Hex modulus and public exponent, read the same way as in privateKeyFromModulus.
        BigInteger m = new BigInteger(modulusStr, 16);
        BigInteger e = new BigInteger(exponentStr, 16);
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m, e);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePublic(keySpec);
    }

    public static PublicKey publicKeyFromX509(byte[] encodedKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * IOException while reading and NullPointerException, as from a null stream, become a plain
     * Exception; Exceptions from parsePrivateKey pass through unchanged.
     */
    public static PrivateKey readPrivateKey(InputStream keyStream) throws Exception {
        try {
            String privateKeyContent = readPemBody(keyStream);
            return parsePrivateKey(privateKeyContent);
        } catch (IOException e) {
            throw new Exception("私钥数据读取错误");
        } catch (NullPointerException e) {
            throw new Exception("私钥输入流为空");
        }
    }

    /**
     * The \r separators from readPemBody are not Base64 characters, so the decoder skips them.
     * Malformed Base64 throws IllegalArgumentException, which is not caught; other failures are
     * rethrown without their cause.
     */
    public static PrivateKey parsePrivateKey(String privateKeyContent) throws Exception {
        try {
            byte[] buffer = Base64.decode(privateKeyContent, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            return keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    public static PublicKey readPublicKey(InputStream keyStream) throws Exception {
        try {
            String publicKeyContent = readPemBody(keyStream);
            return parsePublicKey(publicKeyContent);
        } catch (IOException e) {
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }

    /**
     * Same decoding as parsePrivateKey, then an X.509 public key spec.
     */
    public static PublicKey parsePublicKey(String publicKeyContent) throws Exception {
        try {
            byte[] buffer = Base64.decode(publicKeyContent, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(buffer));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Keeps each non-empty line that does not start with '-' and ends it with \r: a header, two
     * body lines and a footer give body1\rbody2\r. The reader is left open, so the caller owns the
     * stream.
     */
    public static String readPemBody(InputStream keyStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(keyStream));
        StringBuilder content = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Skip PEM header/footer lines
            if (!line.isEmpty() && line.charAt(0) != '-') {
                content.append(line).append('\r');
            }
        }
        return content.toString();
    }

    /**
     * 使用SHA256WithRsa算法对传递数据进行签名
     */
    public static String sign(String content, PrivateKey privateKey) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
        // The key is rebuilt from its encoding, so getEncoded must return PKCS#8 bytes of an RSA
        // key.
        byte[] encodedKey = privateKey.getEncoded();
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKeyNew = keyFactory.generatePrivate(keySpec);

        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKeyNew);
        signature.update(content.getBytes("UTF-8"));
        // Base64.DEFAULT breaks lines every 76 characters and adds a final newline, so the text
        // can span several lines.
        return new String(Base64.encode(signature.sign(), Base64.DEFAULT));
    }

    /**
     * 使用SHA256WithRsa算法对数据进行验签
     */
    public static boolean verify(String content, PublicKey publicKey, String sign) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
            byte[] encodedKey = publicKey.getEncoded();
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKeyNew = keyFactory.generatePublic(keySpec);

            Signature signatureSign = Signature.getInstance("SHA256withRSA");
            signatureSign.initVerify(publicKeyNew);
            // The default charset is UTF-8 on Android, which matches the bytes sign uses.
            signatureSign.update(content.getBytes());
            // The DEFAULT decoder skips the line breaks that sign emits, so its output can be
            // passed straight back in.
            return signatureSign.verify(Base64.decode(sign.getBytes(), Base64.DEFAULT));
    }


}
