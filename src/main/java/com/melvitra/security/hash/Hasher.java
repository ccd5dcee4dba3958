/*
 * Provides static helpers that build lowercase hex strings, one from a SHA-512 digest of a text
 * and one from random digits.
 */
package com.melvitra.security.hash;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Hasher {

    public static String sha512(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            StringBuilder hex = new StringBuilder();
            // The text is encoded as UTF-8 before hashing, so non-ASCII characters always give the
            // same digest.
            for (byte b : digest.digest(text.getBytes(Charset.forName("UTF-8"))))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String randomHash(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length; i++)
            hex.append(Integer.toHexString(random.nextInt(16)));
        return hex.toString();
    }
}
