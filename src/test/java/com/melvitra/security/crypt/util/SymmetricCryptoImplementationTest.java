/*
 * Checks that symmetric encryption round-trips text with a generated key, with the key and IV
 * rebuilt from their bytes, and with a password-derived key, and that a key from another password
 * does not recover the text.
 */
package com.melvitra.security.crypt.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

import org.junit.jupiter.api.Test;

class SymmetricCryptoImplementationTest {

    /**
     * The umlaut and sharp s make the round trip cover characters outside ASCII.
     */
    private static final String TEXT = "Grüße, Welt";

    private final SymmetricCryptoImplementation crypto = new SymmetricCryptoImplementation();

    @Test
    void encryptsAndDecryptsWithGeneratedAndRebuiltKey() throws Exception {
        SecretKey key = crypto.generateSecretKey();
        byte[] iv = crypto.generateIv();

        String encrypted = crypto.encrypt(TEXT, key, iv);

        assertNotEquals(TEXT, encrypted);
        assertEquals(TEXT, crypto.decrypt(encrypted, key, iv));
        assertEquals(TEXT, crypto.decrypt(encrypted, crypto.getSecretKeyFromBytes(key.getEncoded()), crypto.getIvFromBytes(iv).getIV()));
    }

    @Test
    void passwordKeyDecryptsOnlyWithSamePassword() throws Exception {
        byte[] iv = crypto.generateIv();
        // Deriving the key again from the same password in the next line must give a key that
        // decrypts, so this derivation has to be repeatable.
        String encrypted = crypto.encrypt(TEXT, crypto.generateSecretKey("password", "SHA-256"), iv);

        assertEquals(TEXT, crypto.decrypt(encrypted, crypto.generateSecretKey("password", "SHA-256"), iv));
        String other;
        // A wrong key may raise a GeneralSecurityException or return garbled text; turning the
        // exception into null lets the assertion below pass for either outcome.
        try {
            other = crypto.decrypt(encrypted, crypto.generateSecretKey("other", "SHA-256"), iv);
        } catch (GeneralSecurityException e) {
            other = null;
        }
        assertNotEquals(TEXT, other);
    }
}
