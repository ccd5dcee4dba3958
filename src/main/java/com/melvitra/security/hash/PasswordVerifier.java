/*
 * Salts and hashes passwords, then checks them: verify returns false for a null stored value or
 * one that does not split into exactly two ':' parts, and otherwise recomputes the hash with the
 * stored salt and compares.
 */
package com.melvitra.security.hash;

public class PasswordVerifier {
    // Stored form is "<sha512(pwd + salt)>:<salt>"
    public static String hash(String pwd) {
        if (pwd == null)
            return null;

        String salt = Hasher.randomHash(20);
        return Hasher.sha512(pwd+salt)+":"+salt;
    }

    public static boolean verify(String hashPWD, String pwd) {
        if (hashPWD == null)
            return false;

        String[] buffer = hashPWD.split(":");

        if (buffer == null || buffer.length != 2)
            return false;

        return Hasher.sha512(pwd+buffer[1]).equals(buffer[0]);
    }
}
