/*
 * Declares a signing contract: sign turns a message and a private key into a signature string, and
 * verify checks such a string against a message and a public key.
 */
package com.melvitra.security.crypt.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;

public interface MessageSigning {

    String sign(String message, PrivateKey privateKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException;

    boolean verify(String message, String signature, PublicKey publicKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException;
}
