/*
 * Checks that a signature verifies only for the exact message it was signed over and only under
 * the public key matching the signing key.
 */
package com.melvitra.security.crypt.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.jupiter.api.Test;

class MessageSigningImplementationTest {

    @Test
    void signatureVerifiesOnlyForSameMessageAndKey() throws Exception {
        MessageSigning signing = new MessageSigningImplementation();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        KeyPair keyPair = generator.generateKeyPair();

        String signature = signing.sign("message", keyPair.getPrivate());

        assertTrue(signing.verify("message", signature, keyPair.getPublic()));
        assertFalse(signing.verify("message!", signature, keyPair.getPublic()));
        // A second generated key pair supplies a non-matching public key.
        assertFalse(signing.verify("message", signature, generator.generateKeyPair().getPublic()));
        // "Gr??e" is "Grüße" with its non-ASCII letters replaced, so rejecting it requires sign to
        // keep those characters distinct rather than reducing them to '?'.
        assertFalse(signing.verify("Gr??e", signing.sign("Grüße", keyPair.getPrivate()), keyPair.getPublic()));
    }
}
