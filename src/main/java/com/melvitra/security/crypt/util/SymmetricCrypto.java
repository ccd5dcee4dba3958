/*
 * Declares symmetric encryption with an explicit IV: callers create or wrap an IV and a secret
 * key, then pass the raw IV bytes and the key to encrypt or decrypt, which exchange text. digest
 * is the byte-level operation beneath them, with a flag choosing the direction.
 */
package com.melvitra.security.crypt.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public interface SymmetricCrypto {

    byte[] generateIv();
    IvParameterSpec getIvFromBytes(byte[] ivBytes);

    SecretKey generateSecretKey() throws NoSuchAlgorithmException;
    SecretKey getSecretKeyFromBytes(byte[] secretKeyBytes);

    String encrypt(String message, SecretKey key, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
    String decrypt(String message, SecretKey key, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;

    /**
     * When decrypt is true the bytes are decrypted, otherwise encrypted; key and IV are taken as
     * raw bytes rather than as the wrapper types above.
     */
    byte[] digest(byte[] message, byte[] key, byte[] iv, boolean decrypt) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
}
