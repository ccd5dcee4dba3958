/*
 * Creates and checks digital signatures over text: the String sign encodes the message as UTF-8,
 * signs those bytes with the private key through the byte-array overload and returns Base64 text,
 * while verify signs nothing but feeds in the same UTF-8 bytes, Base64-decodes the signature and
 * checks it with the public key. A new Signature object is made on each call, so an instance keeps
 * only the algorithm name.
 */
package com.melvitra.security.crypt.util;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Base64;

public class MessageSigningImplementation implements MessageSigning {

    /**
     * JCA algorithm name passed to Signature.getInstance on every call; an unknown name raises
     * NoSuchAlgorithmException at the first sign or verify, not at construction.
     */
    private final String signatureAlgorithm;

    public MessageSigningImplementation() {
        this("SHA1WithRSA");
    }

    MessageSigningImplementation(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    @Override
    public String sign(String message, PrivateKey privateKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            SignatureException {
        return new String(Base64.getEncoder().encode(sign(message.getBytes(Charset.forName("UTF-8")), privateKey)));
    }

    public byte[] sign(byte[] message, PrivateKey privateKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            SignatureException {
        Signature sig = Signature.getInstance(signatureAlgorithm);
        sig.initSign(privateKey);
        sig.update(message);
        return sig.sign();
    }

    @Override
    public boolean verify(String message, String signature, PublicKey publicKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            SignatureException {
        Signature sig = Signature.getInstance(signatureAlgorithm);
        sig.initVerify(publicKey);
        sig.update(message.getBytes(Charset.forName("UTF-8")));
        byte[] decodedSignature = Base64.getDecoder().decode(signature);
        return sig.verify(decodedSignature);
    }
}
