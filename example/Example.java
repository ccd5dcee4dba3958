/*
 * Runs a command-line demo that takes a text and a password and prints each result in turn. First
 * it round-trips the text through symmetric encryption with a generated key and IV, then with that
 * key and IV passed back through getSecretKeyFromBytes and getIvFromBytes, then with a key derived
 * from the password. Next it signs the text with a fresh RSA key pair and checks the signature
 * against the same and an altered message. Last it hashes the password and checks it against the
 * same and an altered password.
 */
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.SecretKey;

import com.melvitra.security.crypt.util.MessageSigningImplementation;
import com.melvitra.security.crypt.util.SymmetricCryptoImplementation;
import com.melvitra.security.hash.PasswordVerifier;

public class Example {

    public static void main(String[] args) throws Exception {
        // Two arguments are required, the text and then the password; any extra arguments are
        // ignored.
        if (args.length < 2) {
            System.out.println("usage: java -cp target/classes example/Example.java <text> <password>");
            System.exit(1);
        }
        String text = args[0];
        String password = args[1];

        SymmetricCryptoImplementation crypto = new SymmetricCryptoImplementation();
        SecretKey key = crypto.generateSecretKey();
        byte[] iv = crypto.generateIv();
        String encrypted = crypto.encrypt(text, key, iv);
        System.out.println(encrypted);
        System.out.println(crypto.decrypt(encrypted, key, iv));
        // Decrypting with the rebuilt key and IV shows that the raw bytes are enough to recreate
        // them.
        System.out.println(crypto.decrypt(encrypted, crypto.getSecretKeyFromBytes(key.getEncoded()), crypto.getIvFromBytes(iv).getIV()));
        SecretKey passwordKey = crypto.generateSecretKey(password, "SHA-256");
        System.out.println(crypto.decrypt(crypto.encrypt(text, passwordKey, iv), passwordKey, iv));

        MessageSigningImplementation signing = new MessageSigningImplementation();
        KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String signature = signing.sign(text, keyPair.getPrivate());
        System.out.println(signature);
        System.out.println(signing.verify(text, signature, keyPair.getPublic()));
        // Appending "!" gives a different message, so this line shows verification against text
        // that was not signed.
        System.out.println(signing.verify(text + "!", signature, keyPair.getPublic()));

        String stored = PasswordVerifier.hash(password);
        System.out.println(stored);
        System.out.println(PasswordVerifier.verify(stored, password));
        System.out.println(PasswordVerifier.verify(stored, password + "!"));
    }
}
