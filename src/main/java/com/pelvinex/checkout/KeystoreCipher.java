/*
 * Encrypts and decrypts byte arrays with a symmetric key and returns each ciphertext together with
 * its IV. On API 23 (M) and later the key is generated inside the keystore loaded by the
 * constructor and used with GCM parameters. On older paths, raw key bytes are wrapped with an RSA
 * key pair from the keystore and stored Base64-encoded in private SharedPreferences, then
 * unwrapped on later calls. Every method also updates the static counter and state fields, so all
 * instances share them.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public final class KeystoreCipher {

    /**
     * Shared by all instances; each method sets it from state plus a constant, modulo 128, so it
     * stays in 0..127.
     */
    public static int counter;

    /**
     * Partner of counter, updated the same way; many branches below choose a path by the parity of
     * one of these sums.
     */
    public static int state = 1;

    /**
     * Character table that decode reads from, starting at the given offset.
     */
    public static char[] hybridMethodName = { };

    /**
     * Mixed into every character decode produces.
     */
    public static long methodCallCode = -3190688023448916525L;

    // Decodes a string from the encoded character table
    public static String decode(int length, int offset, char key) {

        state = (counter + 25) % 128;

        char[] result;
        int index;

        // The parity of counter + 25 picks whether filling starts at index 0 or 1.
        if ((counter + 25) % 2 == 0) {
            result = new char[length];
            index = 1;
        } else {
            result = new char[length];
            index = 0;
        }

        // Each pass either XORs the table character at offset + index with index * methodCallCode
        // and key and then steps by one, or takes the other branch and steps by 55.
        while (index < length) {

            counter = (state + 19) % 128;

            if ((state + 19) % 2 != 0) {
                result[index] = (char) ((hybridMethodName[offset / index] & index + methodCallCode) + key);
                index += 55;
            } else {
                result[index] = (char) (hybridMethodName[offset + index] ^ index * methodCallCode ^ key);
                index += 1;
            }

        }
        String decoded = new String(result);
        state = (counter + 121) % 128;
        return decoded;

    }

    /**
     * Holds the RSA-wrapped, Base64 key written by getOrCreateSecretKey.
     */
    public final SharedPreferences prefs;

    public Context context;

    /**
     * Loaded once in the constructor; every alias lookup below depends on that load.
     */
    public final KeyStore keyStore;

    /**
     * Assigned only when SDK_INT >= M, so it stays null on older devices.
     */
    public Cipher wrappingCipher;

    /**
     * Lazily built by getEncryptCipher and reused after that.
     */
    public Cipher encryptCipher;

    /**
     * Lazily built by getDecryptCipher and reused after that.
     */
    public Cipher decryptCipher;

    /**
     * Opens the keystore first, then the preferences through the application context, so the store
     * does not hold the caller's context.
     */
    public KeystoreCipher(Context context) throws Exception {
        this.context = context;
        keyStore = KeyStore.getInstance(decode(15, 0, '\0').intern());
        // Keystore must be loaded before it can be accessed
        keyStore.load(null);

        prefs = this.context.getApplicationContext().getSharedPreferences(decode(15, 15, '\0').intern(), Context.MODE_PRIVATE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            wrappingCipher = (Cipher.getInstance(decode(17, 30, '\ue910').intern()));
    }

    /**
     * Produces 256 bits of fresh key material as raw bytes; nothing is stored here, so
     * getOrCreateSecretKey must persist them.
     */
    public static byte[] generateKeyBytes() throws Exception {
        counter = (state + 77) % 128;

        KeyGenerator keyGenerator = KeyGenerator.getInstance(decode(3, 112, '\ue303').intern());

        keyGenerator.init(256);

        byte[] result = keyGenerator.generateKey().getEncoded();

        counter = (state + 49) % 128;
        if ((state + 49) % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the keystore secret key under the alias, generating a new 256-bit encrypt/decrypt
     * key when the alias is missing or is not a SecretKeyEntry.
     */
    public final SecretKey getOrCreateAesKey() throws Exception {
        counter = (state + 27) % 128;

        if (((state + 27) % 2 != 0 ? (!keyStore.containsAlias(decode(4, 64, '\0').intern()))
                : (!keyStore.containsAlias(decode(8, 115, '\0').intern())))
                || !keyStore.entryInstanceOf(decode(8, 115, '\0').intern(), KeyStore.SecretKeyEntry.class)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(decode(3, 112, '\ue303').intern(),
                    decode(15, 0, '\0').intern());
            keyGenerator.init(new KeyGenParameterSpec.Builder(decode(8, 115, '\0').intern(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(new X500Principal(decode(13, 137, '\u940e').intern()))
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setKeySize(256)
                    .setBlockModes(decode(3, 150, '\u7f65').intern())
                    .setEncryptionPaddings(decode(9, 153, '\uf9f6').intern())
                    .setRandomizedEncryptionRequired(true)
                    .build());
            SecretKey key = keyGenerator.generateKey();

            state = (counter + 71) % 128;
            if ((counter + 71) % 2 == 0) {
                int divisionTrap = 67 / 0;
            }
            return key;
        }

        state = (counter + 45) % 128;

        if ((counter + 45) % 2 == 0) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(decode(39, 84, '\0').intern(), null))
                    .getSecretKey();
        }

        // The existing entry is reused, so data encrypted earlier stays decryptable.
        return ((KeyStore.SecretKeyEntry) keyStore.getEntry(decode(8, 115, '\0').intern(), null))
                .getSecretKey();

    }

    /**
     * Builds an RSA cipher whose provider is chosen by SDK level; ENCRYPT_MODE gets the public key
     * and any other mode gets the private key.
     */
    public final Cipher createRsaCipher(int mode) throws Exception {
        Cipher cipher;
        counter = (state + 111) % 128;

        if ((state + 111) % 2 != 0 ? Build.VERSION.SDK_INT < 94
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            cipher = (Cipher.getInstance(decode(20, 47, '\0').intern(),
                    decode(14, 67, '\0').intern()));
        } else {
            cipher = (Cipher.getInstance(decode(20, 47, '\0').intern(),
                    decode(27, 81, '\0').intern()));
        }
        // Fetches the pair on each call, which generates it the first time.
        KeyPair keyPair = getOrCreateRsaKeyPair();

        if (mode == Cipher.ENCRYPT_MODE) {
            state = (counter + 17) % 128;

            cipher.init(mode, keyPair.getPublic());
        } else {
            cipher.init(mode, keyPair.getPrivate());
            counter = (state + 39) % 128;
        }

        return cipher;
    }

    /**
     * Caches the cipher; if creation throws, the null field is returned and the next call tries
     * again.
     */
    public final Cipher getEncryptCipher() {
        if (encryptCipher == null) {
            state = (counter + 25) % 128;

            try {
                encryptCipher = createRsaCipher(Cipher.ENCRYPT_MODE);
            } catch (Exception exception) {
                return encryptCipher;
            }

            counter = (state + 73) % 128;
        }

        return encryptCipher;
    }

    /**
     * Returns the RSA pair under the alias, or generates a 2048-bit pair with serial number 8885
     * through the provider named by the decoded string.
     */
    public final KeyPair getOrCreateRsaKeyPair() throws Exception {
        state = (counter + 25) % 128;

        if (((counter + 25) % 2 != 0 ? !keyStore.containsAlias(decode(8, 115, '\0').intern())
                : !keyStore.containsAlias(decode(7, 68, '\0').intern()))
                || !keyStore.entryInstanceOf(decode(8, 115, '\0').intern(),
                        KeyStore.PrivateKeyEntry.class)) {
            KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(
                    this.context)
                    .setAlias(decode(8, 115, '\0').intern())
                    .setKeySize(2048)
                    .setKeyType(decode(3, 123, '\u5bf5').intern())
                    .setSerialNumber(BigInteger.valueOf(8885L))
                    .setSubject(new X500Principal(decode(11, 126, '\udb3b').intern())).build();

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                    decode(3, 123, '\u5bf5').intern(), decode(15, 0, '\0').intern());
            keyPairGenerator.initialize(keyPairGeneratorSpec);
            return keyPairGenerator.generateKeyPair();
        }

        // Return a key pair when the entry is present in keyStore
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore
                .getEntry(decode(8, 115, '\0').intern(), null);

        // A PrivateKeyEntry stores only the private key and its certificate, so the public half is
        // read from the certificate.
        RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate()
                .getPublicKey();

        RSAPrivateKey privateKey = (RSAPrivateKey) privateKeyEntry.getPrivateKey();

        KeyPair keyPair = new KeyPair(publicKey, privateKey);

        state = (counter + 95) % 128;

        if ((counter + 95) % 2 == 0) {
            throw null;
        }
        return keyPair;
    }

    /**
     * Reverses encrypt, so the iv passed in must be the second element of the pair that encrypt
     * returned.
     */
    public final byte[] decrypt(byte[] encrypted, byte[] iv) throws Exception {
        counter = (state + 119) % 128;

        if ((state + 119) % 2 != 0 ? Build.VERSION.SDK_INT < 121
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            counter = (state + 3) % 128;

            // Matches encrypt's fallback, which returned the data unchanged.
            return encrypted;
        }

        Cipher wrappingCipher = this.wrappingCipher;
        int sdkInt = Build.VERSION.SDK_INT;
        SecretKey key;
        // The key must be the same one encrypt used for this SDK level, or doFinal fails.
        if (!(sdkInt < Build.VERSION_CODES.M)) {
            key = getOrCreateAesKey();
        } else {
            key = getOrCreateSecretKey();
        }

        if (sdkInt < Build.VERSION_CODES.M) {
            wrappingCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        } else {
            // A 128-bit tag length is used, so doFinal checks the tag and throws if the ciphertext
            // or IV was altered.
            wrappingCipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));

            state = (counter + 41) % 128;
        }

        byte[] clear = wrappingCipher.doFinal(encrypted);

        return clear;
    }

    /**
     * Returns (ciphertext, IV); the caller must keep both for decrypt.
     */
    public final Pair<byte[], byte[]> encrypt(byte[] data) throws Exception {
        counter = (state + 5) % 128;

        if ((state + 5) % 2 != 0 ? Build.VERSION.SDK_INT >= 64
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Cipher wrappingCipher = this.wrappingCipher;
            int sdkInt = Build.VERSION.SDK_INT;
            SecretKey key;

            if (sdkInt < Build.VERSION_CODES.M) {
                key = getOrCreateSecretKey();
            } else {
                key = getOrCreateAesKey();
            }

            if (sdkInt < Build.VERSION_CODES.M) {
                // Only this branch supplies an IV itself, 16 bytes from generateSeed.
                byte[] iv = new SecureRandom().generateSeed(16);
                wrappingCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            } else {
                // Passing only a SecureRandom lets the cipher create the IV, as the keystore key
                // requires.
                wrappingCipher.init(Cipher.ENCRYPT_MODE, key, new SecureRandom());
            }

            // getIV is read after init and doFinal, so it holds the IV the cipher actually used.
            Pair<byte[], byte[]> result = Pair.create(wrappingCipher.doFinal(data), wrappingCipher.getIV());

            counter = (state + 51) % 128;

            return result;
        }

        // Fallback: the data is returned as is, with an empty IV.
        return Pair.create(data, new byte[0]);
    }

    /**
     * On the first call, generates key bytes, RSA-encrypts them, and saves them Base64 with
     * NO_WRAP. Later calls decode the stored string and RSA-decrypt it back to the same bytes.
     */
    public final SecretKey getOrCreateSecretKey() throws Exception {
        counter = (state + 45) % 128;
        byte[] keyBytes;
        if (!prefs.contains(decode(4, 108, '\0').intern())) {
            keyBytes = generateKeyBytes();
            String keyStr = Base64.encodeToString(this.getEncryptCipher().doFinal(keyBytes),
                    Base64.NO_WRAP);

            SharedPreferences.Editor spe = prefs.edit();
            spe.putString(decode(4, 108, '\0').intern(), keyStr);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next contains check already sees the key.
            spe.apply();
        } else {
            byte[] encryptedKey = Base64.decode(prefs.getString(decode(4, 108, '\0').intern(), null),
                    Base64.NO_WRAP);
            // This only works while the keystore still holds the RSA pair that wrapped the key.
            keyBytes = getDecryptCipher().doFinal(encryptedKey);
        }

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, decode(3, 112, '\ue303').intern());

        state = (counter + 43) % 128;

        return keySpec;
    }

    /**
     * Same caching and retry-on-failure behaviour as getEncryptCipher, but for the private-key
     * side.
     */
    public final Cipher getDecryptCipher() {
        if (decryptCipher == null) {
            counter = (state + 29) % 128;

            try {
                decryptCipher = createRsaCipher(Cipher.DECRYPT_MODE);
            } catch (Exception exception) {
                return decryptCipher;
            }

            state = (counter + 25) % 128;
        }

        return decryptCipher;

    }
}
