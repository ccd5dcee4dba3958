/*
 * Checks that password hashing verifies only the right password, salts each hash differently,
 * follows a fixed stored format, and rejects malformed stored values; it also checks sha512
 * against a known digest.
 */
package com.melvitra.security.hash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PasswordVerifierTest {

    @Test
    void verifiesOnlyTheHashedPassword() {
        String stored = PasswordVerifier.hash("secret");

        assertTrue(PasswordVerifier.verify(stored, "secret"));
        assertFalse(PasswordVerifier.verify(stored, "wrong"));
        // Two hashes of the same password differ, so each hash must include a random part.
        assertNotEquals(stored, PasswordVerifier.hash("secret"));
        // The stored form is 128 lowercase hex digits, the length sha512 produces, then a colon,
        // then 20 hex digits.
        assertTrue(stored.matches("[0-9a-f]{128}:[0-9a-f]{20}"));
    }

    @Test
    void sha512MatchesTestVector() {
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", Hasher.sha512("abc"));
    }

    @Test
    void rejectsMalformedStoredForms() {
        // A null stored value, one with no colon, and one with two colons must all fail
        // verification instead of throwing.
        assertFalse(PasswordVerifier.verify(null, "secret"));
        assertFalse(PasswordVerifier.verify("nocolon", "secret"));
        assertFalse(PasswordVerifier.verify("a:b:c", "secret"));
        // Hashing a null password returns null rather than throwing.
        assertNull(PasswordVerifier.hash(null));
    }
}
