/*
 * Encrypts and decrypts text, by default with AES in CBC mode and PKCS5 padding: encrypt turns the
 * message into UTF-8 bytes, runs them through digest in encrypt mode and Base64-encodes the
 * result, and decrypt undoes each step in reverse. The same key and the same IV bytes must be
 * given to both calls, since a new Cipher is built from them each time and nothing is kept between
 * calls.
 */
package com.melvitra.security.crypt.util;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricCryptoImplementation implements SymmetricCrypto {

    private final String transformation;
    private final String keyAlgorithm;

    public SymmetricCryptoImplementation() {
        this("AES/CBC/PKCS5Padding", "AES");
    }

    SymmetricCryptoImplementation(String transformation, String keyAlgorithm) {
        this.transformation = transformation;
        this.keyAlgorithm = keyAlgorithm;
    }


    @Override
    public SecretKey generateSecretKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(keyAlgorithm);
        // Requests 256-bit keys, so a generated key has 32 encoded bytes.
        keyGenerator.init(256);
        return keyGenerator.generateKey();
    }

    /**
     * Derives a key deterministically from a password: its UTF-8 bytes are hashed once and the
     * whole digest becomes the key, so the key length equals the digest's output size, e.g.
     * SHA-256 yields 32 bytes and thus an AES-256 key.
     */
    public SecretKeySpec generateSecretKey(String password, String digestAlgorithm) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
        byte[] bytes = password.getBytes(Charset.forName("UTF-8"));
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        return new SecretKeySpec(key, keyAlgorithm);
    }

    @Override
    public SecretKeySpec getSecretKeyFromBytes(byte[] secretKeyBytes) {
        return new SecretKeySpec(secretKeyBytes, 0, secretKeyBytes.length, "AES");
    }

    @Override
    public byte[] generateIv() {
        // 16 bytes matches the AES block size, which CBC requires as its IV length.
        return generateRandomIv(16);
    }

    public byte[] generateRandomIv(int ivLength) {
        byte[] iv = new byte[ivLength];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    @Override
    public IvParameterSpec getIvFromBytes(byte[] ivBytes) {
        return new IvParameterSpec(ivBytes);
    }

    @Override
    public String encrypt(String message, SecretKey key, byte[] iv)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Only the key's encoded bytes are passed on, and digest wraps them again with
        // keyAlgorithm; the ciphertext comes back as Base64 text.
        return Base64.getEncoder().encodeToString(digest(message.getBytes(Charset.forName("UTF-8")), key.getEncoded(), iv, false));
    }

    @Override
    public String decrypt(String message, SecretKey key, byte[] iv)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return new String(digest(Base64.getDecoder().decode(message), key.getEncoded(), iv, true), Charset.forName("UTF-8"));
    }

    @Override
    public byte[] digest(byte[] message, byte[] key, byte[] iv, boolean decrypt) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec sKeySpec = new SecretKeySpec(key, keyAlgorithm);

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE, sKeySpec,
                new IvParameterSpec(iv));

        return cipher.doFinal(message);
    }
}
