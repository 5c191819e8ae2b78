package com.gartetra.common.config.utils

import android.os.Build
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoUtils {
    private val keyString: String
    private val secretKey: SecretKeySpec
    private val ivSpec: IvParameterSpec

    constructor(keyString: String) {
        this.keyString = keyString
        this.secretKey = SecretKeySpec(getKeyBytes(), "AES")
        this.ivSpec =
            IvParameterSpec(ByteArray(16)) // AES block size is 16 bytes
    }


    /**
     * Decrypts a Base64-encoded ciphertext.
     * @param cipherText Base64-encoded encrypted text
     * @param algorithm Cipher algorithm (default depends on API level)
     * @param key Secret key for decryption
     * @param iv Initialization vector
     * @return Decrypted plaintext
     */
    fun decrypt(
        cipherText: String,
        algorithm: String = selectAlgorithm(),
        key: SecretKeySpec = this.secretKey,
        iv: IvParameterSpec = this.ivSpec
    ): String {
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        val decryptedBytes = cipher.doFinal(
            Base64.decode(cipherText, Base64.DEFAULT)
        )
        return String(decryptedBytes)
    }

    /**
     * Encrypts a plaintext string.
     * @param inputText Plaintext to encrypt
     * @param algorithm Cipher algorithm (default depends on API level)
     * @param key Secret key for encryption
     * @param iv Initialization vector
     * @return Base64-encoded encrypted text
     */
    fun encrypt(
        inputText: String,
        algorithm: String = selectAlgorithm(),
        key: SecretKeySpec = this.secretKey,
        iv: IvParameterSpec = this.ivSpec
    ): String {
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        val encryptedBytes = cipher.doFinal(inputText.toByteArray())
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    private fun getKeyBytes(): ByteArray {
        // Ensure key is AES-128 compatible (16 bytes)
        return keyString.toByteArray().copyOf(16)
    }

    companion object CryptoCompanion {
        private fun selectAlgorithm(): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "AES_128/CBC/PKCS5PADDING" // More explicit for API 26+
            } else {
                "AES/CBC/PKCS5PADDING" // Compatible for older APIs
            }
        }
    }
}
