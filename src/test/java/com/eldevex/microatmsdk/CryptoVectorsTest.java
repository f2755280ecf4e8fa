/*
 * Checks the SDK's crypto and encoding helpers against fixed inputs: triple-DES key decryption and
 * its check value, AES/ECB with PKCS#7 in both directions, SHA-256, MD5, hex conversion, and RSA
 * session-key encryption, PEM reading, block-wise private-key encryption and signatures. Each
 * assertion compares exact output, so any change to padding, hex case or block handling shows up
 * as a mismatch.
 */
package com.eldevex.microatmsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;


import com.eldevex.microatmsdk.utils.AppUtils;
import com.eldevex.microatmsdk.utils.CryptoUtils;
import com.eldevex.microatmsdk.utils.RsaUtils;
import com.eldevex.microatmsdk.utils.Sha256Hasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** Known vectors of the SDK's crypto helpers (notes/microatm.md 9.4). */
@RunWith(RobolectricTestRunner.class)
public class CryptoVectorsTest {

    private static final String TK = "0123456789ABCDEFFEDCBA9876543210";
    private static final String ENC_KEK = "9B3A7B883A100F73B4ABA2BB791C50E7";

    @Test
    public void tripleDesAndKekCheckValue() {
        byte[] clear = VendorVerifyActivity.tripleDesDecrypt(AppUtils.hexToBytes(TK), AppUtils.hexToBytes(ENC_KEK), "DESede");
        assertEquals("11111111111111112222222222222222", AppUtils.bytesToHex(clear));
        // An 8-byte key yields null instead of an exception.
        assertNull(VendorVerifyActivity.tripleDesDecrypt(new byte[8], AppUtils.hexToBytes(ENC_KEK), "DESede"));
        // The expected value is the 32 hex digits of the decrypted key followed by six more hex
        // digits derived from it and the block of zeros.
        assertEquals("11111111111111112222222222222222276B50",
                VendorVerifyActivity.computeKekKcv(TK, ENC_KEK, "0000000000000000", "DESede"));
    }

    @Test
    public void aesEcbPkcs7() throws Exception {
        byte[] key = AppUtils.hexToBytes("000102030405060708090A0B0C0D0E0F");
        // The 16-byte input comes back as 32 bytes in Base64, because PKCS#7 adds a whole padding
        // block when the input fills its last block.
        assertEquals("acTg2Gp7BDDYzbeAcLTFWpVPZPLk6G6e7oLSAhZoSJk=",
                CryptoUtils.aesEncryptToBase64(key, AppUtils.hexToBytes("00112233445566778899AABBCCDDEEFF")));
        String body = CryptoUtils.aesEncryptToBase64(key, "{\"a\":1}".getBytes());
        assertEquals("OPu5otG1drB6dWFGfVTzTA==", body);
        assertEquals("{\"a\":1}", new String(CryptoUtils.aesDecrypt(key, Base64.decode(body, Base64.DEFAULT))));
    }

    @Test
    public void digestsAndHex() {
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
                AppUtils.bytesToHex(new Sha256Hasher().sha256("abc".getBytes())));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", AppUtils.md5("abc"));
        // Output is upper-case, while hexToBytes accepts either case. An odd-length string such as
        // abc gives null.
        assertEquals("0AFF", AppUtils.bytesToHex(new byte[]{0x0A, (byte) 0xFF}));
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, AppUtils.hexToBytes("0aFF"));
        assertNull(AppUtils.hexToBytes("abc"));
    }

    @Test
    public void rsaSessionKeyAndPrivateKeyBlocks() throws Exception {
        // The eskey header opens with the private key of the asset certificate.
        byte[] aesKey = CryptoUtils.generateAesKey();
        String eskey = CryptoUtils.rsaEncrypt(aesKey, RuntimeEnvironment.getApplication());
        PrivateKey serverKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get("stubs/matm-test-key.pk8"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, serverKey);
        assertArrayEquals(aesKey, cipher.doFinal(Base64.decode(eskey, Base64.DEFAULT)));

        // Only the lines between BEGIN and END are kept, and each ends with a carriage return.
        assertEquals("AAA\rBBB\r", RsaUtils.readPemBody(
                new ByteArrayInputStream("-----BEGIN X-----\nAAA\nBBB\n-----END X-----\n".getBytes())));

        KeyPair pair = RsaUtils.generateKeyPair(1024);
        byte[] content = new byte[250];
        byte[] sealed = RsaUtils.encryptWithPrivateKey(content, pair.getPrivate());
        // 384 bytes are three 128-byte blocks of the 1024-bit key, so the 250 bytes are sealed in
        // three chunks. The next line expects identical bytes on a second run.
        assertEquals(384, sealed.length);
        assertArrayEquals(sealed, RsaUtils.encryptWithPrivateKey(content, pair.getPrivate()));
        assertArrayEquals(content, RsaUtils.decryptBlocks(sealed, pair.getPublic()));
        String signature = RsaUtils.sign("text", pair.getPrivate());
        assertTrue(RsaUtils.verify("text", pair.getPublic(), signature));
        // A single changed character in the text fails verification.
        assertFalse(RsaUtils.verify("texts", pair.getPublic(), signature));
    }
}
