/*
 * Computes the SHA-256 digest of a byte array, registering Bouncy Castle first. The result is 32
 * bytes.
 */
package com.eldevex.microatmsdk.utils;

import java.security.MessageDigest;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Sha256Hasher {
    public byte[] sha256(byte[] fileData) {
        byte[] hash = null;
        // Include the Bouncy Castle Security Provider
        Security.addProvider(new BouncyCastleProvider());
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.reset();
            hash = messageDigest.digest(fileData);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // If the digest call throws, the exception is logged and null is returned instead of a
        // hash.
        return hash;
    }
}
