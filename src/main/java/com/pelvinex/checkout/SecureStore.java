/*
 * Reads back a string value stored encrypted in private SharedPreferences. The symmetric key for
 * that value is itself wrapped by a key pair held in a KeyStore, and the class also reads and
 * removes a value kept under a separate legacy alias and legacy preference names. A read goes from
 * getStoredValue to createDecryptCipher. That method loads the key store and, when the alias is
 * absent, creates the key pair and stores a freshly wrapped secret key. It then builds a GCM
 * decrypt cipher from the stored IV and the key that getSecretKey unwraps. The keyStore field is
 * set only by createDecryptCipher and getLegacyValue, so clearLegacy does nothing and clear needs
 * it already loaded, and most methods also advance the shared static counters whose parity picks
 * their branches.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public final class SecureStore {
    // Counters that drive the opaque branch conditions.
    public static int branchIndex;
    public static int branchCounter = 1;
    // Encoded character table read by decodeString.
    public static char[] encodedChars = {};
    /**
     * Multiplied by each character's position inside decodeString, and only the low 16 bits of the
     * combined XOR survive the cast to char.
     */
    public static long charKey = 5631604341222446509L;
    /**
     * Assigned only by createDecryptCipher and getLegacyValue, and clear dereferences it without a
     * null check, so one of those must run first.
     */
    public KeyStore keyStore;
    /**
     * Holds the last cipher built by getStoredValue or getLegacyValue, and each call overwrites it
     * before use.
     */
    public Cipher cipher;
    /**
     * Preference name for the Base64 wrapped secret key; the methods decode the same (28, 0) slice
     * again inline instead of reading this field.
     */
    public final String wrappedKeyPref = decodeString(28, 0, '\uef52').intern();
    /**
     * Preference name for the encrypted value, matching the inline (5, 28) decodes in
     * getStoredValue and clear.
     */
    public final String valuePref = decodeString(5, 28, '\uefb0').intern();
    public String legacyValuePref;
    public String legacyKeyPref;
    /**
     * Preference name for the Base64 IV that createDecryptCipher reads.
     */
    public final String ivPref = decodeString(2, 33, '\0').intern();
    /**
     * GCM authentication tag length in bits, passed to GCMParameterSpec.
     */
    public final int tagLength = 128;
    public final String keyStoreType = decodeString(15, 35, '\0').intern();
    /**
     * Alias of the key pair that wraps the current secret key; every key store call for that key
     * decodes the same (13, 50) slice inline.
     */
    public final String keyAlias = decodeString(13, 50, '\0').intern();
    public String legacyAlias;
    public Context context;
    public SharedPreferences preferences;

    /**
     * Decodes the legacy names for each instance and opens the named preference file through the
     * application context in MODE_PRIVATE, so only this app can read it.
     */
    public SecureStore(Context context) {
        this.legacyValuePref = decodeString(27, 63, '\0').intern();
        this.legacyKeyPref = decodeString(17, 90, '\ucf57').intern();
        this.legacyAlias = decodeString(16, 107, '\uf3f4').intern();
        this.context = context;
        this.preferences = context.getApplicationContext().getSharedPreferences(decodeString(15, 123, '\0').intern(), Context.MODE_PRIVATE);
    }

    // Decodes a string from the character table.
    public static String decodeString(int length, int offset, char key) {
        // Advances the shared counters: with the initial branchCounter of 1, index becomes (1 + 9)
        // % 128 = 10 and branchCounter becomes (10 + 89) % 128 = 99.
        int step = branchCounter + 9;
        int index = branchIndex = step % 128;
        char[] chars = new char[length];
        int next = index + 89;
        branchCounter = next % 128;

        for (int position = 0; position < length; ++position) {
            // Each character is the table entry XOR position times charKey XOR key; at position 0
            // the product is 0, so only the table entry and the key take part.
            chars[position] = (char) (encodedChars[offset + position] ^ position * charKey ^ key);
        }

        return new String(chars);
    }

    /**
     * Creates a new symmetric key, or returns null when the provider lacks the algorithm;
     * createDecryptCipher wraps the result and getSecretKey rebuilds it under the same (3, 138)
     * name.
     */
    public static SecretKey generateSecretKey() {
        int step = branchCounter + 125;
        branchIndex = step % 128;
        SecretKey key;

        try {
            KeyGenerator generator;
            // The branch follows branchCounter parity: with branchCounter 99, step is 224, which
            // is even, so a 128-bit key is requested and branchIndex becomes 96.
            if (step % 2 == 0) {
                generator = KeyGenerator.getInstance(decodeString(3, 138, '\0').intern());
                generator.init(128);
            } else {
                generator = KeyGenerator.getInstance(decodeString(2, 1117, '\0').intern());
                generator.init(32722);
            }

            key = generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        int next = branchCounter + 51;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 66 / 0;
        }
        return key;
    }

    /**
     * Returns an uninitialised cipher for the same (20, 159) transformation used to wrap keys, or
     * null if that transformation is unavailable; the caller must init it with a key.
     */
    public static Cipher createKeyPairCipher() {
        int step = branchIndex + 91;
        branchCounter = step % 128;
        Cipher cipher = null;

        try {
            cipher = Cipher.getInstance(decodeString(20, 159, '\0').intern());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ;
        }

        int next = branchCounter + 105;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            return cipher;
        }
        int trap = 24 / 0;
        return cipher;
    }

    /**
     * Returns a cipher ready to decrypt the stored value, or null if a listed step throws;
     * getStoredValue calls it again on every read.
     */
    public final Cipher createDecryptCipher() {
        try {
            this.keyStore = KeyStore.getInstance(decodeString(15, 35, '\0').intern());
            // Passing null loads the key store without an input stream or password, as
            // provider-backed key stores expect.
            this.keyStore.load(null);
        } catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
            ;
        }

        // When the alias is missing, creates the key pair and stores a freshly wrapped secret key.
        setup:
        {
            try {
                if (this.keyStore.containsAlias(decodeString(13, 50, '\0').intern())) {
                    break setup;
                }
                decodeString(12, 179, '\0').intern();
                decodeString(39, 205, '\u9410').intern();
                try {
                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(decodeString(13, 50, '\0').intern(), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(decodeString(3, 141, '\u2ef6').intern())
                            .setEncryptionPaddings(decodeString(12, 144, '\u3315').intern());
                    // The key pair is generated inside the decoded provider under the current
                    // alias with encrypt and decrypt purposes; failures here are ignored and setup
                    // goes on to the secret key.
                    KeyPairGenerator generator = KeyPairGenerator.getInstance(decodeString(3, 156, '\u982a').intern(), decodeString(15, 35, '\0').intern());
                    generator.initialize(builder.build());
                    generator.generateKeyPair();
                    int step = branchIndex + 105;
                    branchCounter = step % 128;
                } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
                    ;
                }
            } catch (KeyStoreException e) {
                break setup;
            }

            // A null key means the generator was unavailable, so nothing is wrapped or stored, and
            // the method goes straight on to build the decrypt cipher.
            Key key = generateSecretKey();
            if (key == null) {
                break setup;
            }

            int step = branchCounter + 101;
            branchIndex = step % 128;
            try {
                Cipher wrapCipher = Cipher.getInstance(decodeString(20, 159, '\0').intern());
                // The secret key is wrapped with the public key from the alias certificate, so
                // only the matching private key in the store can recover it.
                wrapCipher.init(Cipher.ENCRYPT_MODE, this.keyStore.getCertificate(decodeString(13, 50, '\0').intern()).getPublicKey());
                String wrappedKey = Base64.encodeToString(wrapCipher.doFinal(key.getEncoded()), Base64.DEFAULT);
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putString(decodeString(28, 0, '\uef52').intern(), wrappedKey);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // getSecretKey further down this call already sees the new wrapped key.
                editor.apply();
                decodeString(12, 179, '\0').intern();
                decodeString(14, 191, '\0').intern();
                int next = branchIndex + 21;
                branchCounter = next % 128;
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | KeyStoreException | InvalidKeyException e) {
                ;
            }
        }

        try {
            Cipher decryptCipher = Cipher.getInstance(decodeString(17, 244, '\0').intern());
            decodeString(12, 179, '\0').intern();
            decodeString(9, 261, '\0').intern();
            this.preferences.getString(decodeString(2, 33, '\0').intern(), null);
            // The IV is read from the (2, 33) preference and used with the unwrapped secret key
            // and the 128-bit tag.
            byte[] iv = Base64.decode(this.preferences.getString(decodeString(2, 33, '\0').intern(), null), Base64.DEFAULT);
            decryptCipher.init(Cipher.DECRYPT_MODE, this.getSecretKey(), new GCMParameterSpec(tagLength, iv));
            return decryptCipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            // Any listed exception gives null, which getStoredValue turns into an empty result
            // through its NullPointerException catch.
            return null;
        }
    }

    /**
     * Recovers the secret key by fetching the private key with no password, decrypting the Base64
     * wrapped key, and labelling the raw bytes with the (3, 138) algorithm name; returns null if a
     * listed step throws.
     */
    public final SecretKey getSecretKey() {
        SecretKeySpec spec = null;

        try {
            PrivateKey privateKey = (PrivateKey) this.keyStore.getKey(decodeString(13, 50, '\0').intern(), null);
            Cipher unwrapCipher = Cipher.getInstance(decodeString(20, 159, '\0').intern());
            byte[] wrappedKey = Base64.decode(this.preferences.getString(decodeString(28, 0, '\uef52').intern(), null), Base64.DEFAULT);
            unwrapCipher.init(Cipher.DECRYPT_MODE, privateKey);
            spec = new SecretKeySpec(unwrapCipher.doFinal(wrappedKey), decodeString(3, 138, '\0').intern());
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            return spec;
        }

        int step = branchIndex + 37;
        branchCounter = step % 128;
        return spec;
    }

    /**
     * Deletes the legacy key pair and both legacy preferences, and returns early when no key store
     * has been loaded yet.
     */
    public final void clearLegacy() {
        int step = branchIndex + 63;
        int next = step % 128;
        branchCounter = next;
        if (step % 2 != 0) {
            if (this.keyStore == null) {
                return;
            }
        } else {
            KeyStore store = this.keyStore;
            int trap = 49 / 0;
            if (store == null) {
                return;
            }
        }

        next += 81;
        branchIndex = next % 128;
        int parity = next % 2;

        try {
            if (parity == 0) {
                // Both parity branches do the same work; the key store entry is deleted first, so
                // a KeyStoreException returns before any preference is removed.
                this.keyStore.deleteEntry(this.legacyAlias);
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.remove(this.legacyValuePref);
                editor.remove(this.legacyKeyPref);
                editor.apply();
                return;
            }
            this.keyStore.deleteEntry(this.legacyAlias);
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.remove(this.legacyValuePref);
            editor.remove(this.legacyKeyPref);
            editor.apply();
        } catch (KeyStoreException e) {
            return;
        }

        throw null;
    }

    /**
     * Deletes the current key pair, then removes the value, wrapped key and IV preferences in one
     * apply().
     */
    public final void clear() {
        int step = branchCounter + 47;
        branchIndex = step % 128;

        try {
            // If this deletion throws KeyStoreException, the method returns and all three
            // preferences stay in place.
            this.keyStore.deleteEntry(decodeString(13, 50, '\0').intern());
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.remove(decodeString(5, 28, '\uefb0').intern());
            editor.remove(decodeString(28, 0, '\uef52').intern());
            editor.remove(decodeString(2, 33, '\0').intern());
            editor.apply();
        } catch (KeyStoreException e) {
            return;
        }

        int next = branchCounter + 95;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
    }

    /**
     * Returns the decrypted stored string, or an empty string when the value is absent or any step
     * of building the cipher or decrypting fails.
     */
    public final String getStoredValue() {
        int step = branchIndex + 5;
        branchCounter = step % 128;
        // The parity of step picks which name is checked for presence: odd checks the (5, 28)
        // value name and even checks a (5, 121) slice, while the read below always uses (5, 28).
        if (step % 2 != 0 ? this.preferences.contains(decodeString(5, 28, '\uefb0').intern())
                : this.preferences.contains(decodeString(5, 121, '\uefb0').intern())) {
            try {
                byte[] encrypted = Base64.decode(this.preferences.getString(decodeString(5, 28, '\uefb0').intern(), null), Base64.DEFAULT);
                // A new decrypt cipher is built and kept in the cipher field on each call; a null
                // cipher raises NullPointerException, which the catch absorbs.
                byte[] decrypted = (this.cipher = this.createDecryptCipher()).doFinal(encrypted);
                // An unknown charset name is caught and yields the empty result.
                return new String(decrypted, decodeString(5, 270, '\ue41b').intern());
            } catch (UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException | NullPointerException e) {
                ;
            }
        }

        int next = branchCounter + 37;
        branchIndex = next % 128;
        return "";
    }

    /**
     * Returns null when the legacy value or its wrapped key is missing or empty; unlike
     * getStoredValue, failures past that point propagate to the caller.
     */
    public final String getLegacyValue() throws Exception {
        String encryptedValue = this.preferences.getString(this.legacyValuePref, null);
        if (encryptedValue != null) {
            int step = branchCounter + 41;
            branchIndex = step % 128;
            if (step % 2 != 0) {
                int length = encryptedValue.length();
                int trap = 87 / 0;
                if (length == 0) {
                    return null;
                }
            } else if (encryptedValue.length() == 0) {
                return null;
            }

            String wrappedKey = this.preferences.getString(this.legacyKeyPref, null);
            if (wrappedKey != null && wrappedKey.length() != 0) {
                Context context = this.context;

                try {
                    // Loads the key store into the shared field, which lets clearLegacy and clear
                    // work afterwards.
                    this.keyStore = KeyStore.getInstance(decodeString(15, 35, '\0').intern());
                    this.keyStore.load(null);
                } catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
                    ;
                }

                String alias = this.legacyAlias;
                KeyStore store = this.keyStore;
                if (store != null) {
                    int next = branchCounter + 51;
                    branchIndex = next % 128;

                    try {
                        if (!store.containsAlias(alias)) {
                            int generatorStep = branchIndex + 99;
                            branchCounter = generatorStep % 128;

                            try {
                                KeyPairGenerator generator;
                                // API 23 and above build the legacy key pair from
                                // KeyGenParameterSpec; older releases use KeyPairGeneratorSpec
                                // with a decoded subject and serial number 1 in the same provider.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    generator = KeyPairGenerator.getInstance(decodeString(3, 156, '\u982a').intern(), decodeString(15, 35, '\0').intern());
                                    generator.initialize((new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT))
                                            .setEncryptionPaddings(decodeString(12, 144, '\u3315').intern())
                                            .setBlockModes(decodeString(3, 141, '\u2ef6').intern()).build());
                                } else {
                                    KeyPairGeneratorSpec spec = (new KeyPairGeneratorSpec.Builder(context)).setAlias(alias)
                                            .setSubject(new X500Principal(decodeString(35, 275, '\0').intern()))
                                            .setSerialNumber(BigInteger.ONE).build();
                                    generator = KeyPairGenerator.getInstance(decodeString(3, 156, '\u982a').intern(), decodeString(15, 35, '\0').intern());
                                    generator.initialize(spec);
                                }
                                generator.generateKeyPair();
                            } catch (Exception e) {
                                ;
                            }
                        }
                    } catch (Exception e) {
                        ;
                    }
                }

                String entryAlias = this.legacyAlias;
                KeyStore entryStore = this.keyStore;
                String keyText;
                if (entryStore != null) {
                    // The legacy entry is cast to a private key entry, and the unwrapped bytes are
                    // read as text holding a Base64 encoded key.
                    KeyStore.Entry entry = entryStore.getEntry(entryAlias, null);
                    Cipher unwrapCipher = createKeyPairCipher();
                    unwrapCipher.init(Cipher.DECRYPT_MODE, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
                    byte[] unwrapped = unwrapCipher.doFinal(Base64.decode(wrappedKey, Base64.DEFAULT));
                    keyText = new String(unwrapped);
                } else {
                    keyText = null;
                }

                // The legacy value is decrypted with those key bytes under the (20, 310)
                // transformation, with no IV parameter, and the plaintext is read with the
                // platform default charset.
                this.cipher = Cipher.getInstance(decodeString(20, 310, '\0').intern());
                byte[] keyBytes = Base64.decode(keyText, Base64.DEFAULT);
                byte[] encrypted = Base64.decode(encryptedValue, Base64.DEFAULT);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, decodeString(3, 138, '\0').intern());
                this.cipher.init(Cipher.DECRYPT_MODE, keySpec);
                byte[] decrypted = this.cipher.doFinal(encrypted);
                String result = new String(decrypted);
                int resultStep = branchIndex + 9;
                branchCounter = resultStep % 128;
                if (resultStep % 2 == 0) {
                    throw null;
                }

                return result;
            }
        }

        // Reached when the legacy value is absent, or when its wrapped key is missing or empty.
        return null;
    }
}
