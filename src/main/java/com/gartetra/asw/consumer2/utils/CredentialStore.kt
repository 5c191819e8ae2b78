/*
 * Keeps login data in the app's default shared preferences: login and guest tokens as plain JSON,
 * credentials encrypted with CryptoUtils under a key the caller passes in, other strings encrypted
 * only when a key is given, and text files under the app's files directory. loadCredentials needs
 * the same key that saveCredentials used, and it rewrites credentials found in the short-field
 * layout in the full form. Saving a null token calls the matching clear method.
 */
package com.gartetra.asw.consumer2.utils

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.gartetra.common.config.utils.CryptoUtils
import java.io.File
import java.io.PrintWriter

object CredentialStore {

    /**
     * Preference key for the encrypted credentials JSON.
     */
    private const val CREDENTIALS = "credentials_key"
    private const val USER_KEY = "asw_consumer_key_user"

    fun clearLoginToken(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("login_token").apply()
    }

    fun getLoginToken(context: Context): String? {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("login_token", null)
    }

    /**
     * Save a json representation of token
     */
    fun saveLoginToken(context: Context, token: Any?) {
        // The token object is serialized with Gson, so getLoginToken returns that JSON text, not
        // the object.
        PreferenceManager.getDefaultSharedPreferences(context).apply {

            if (token != null) {
                val tokenJson = Gson().toJson(token)
                edit().putString("login_token", tokenJson).apply()
            } else {
                clearLoginToken(context)
            }
        }
    }

    /**
     * Save a json representation of token
     */
    fun saveGuestToken(context: Context, token: Any?) {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            if (token != null) {
                val tokenJson = Gson().toJson(token)
                edit().putString("guest_token", tokenJson).apply()
            } else {
                clearGuestToken(context)
            }
        }
    }

    fun clearGuestToken(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("guest_token").apply()
    }

    fun getGuestToken(context: Context): String? {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("guest_token", null)
    }

    fun clearCredentials(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(CREDENTIALS).apply()
    }

    fun clearUserKey(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(USER_KEY).apply()
    }

    /**
     * True whenever the key exists, without decrypting or checking the value.
     */
    fun hasCredentials(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).contains(CREDENTIALS)


    /**
     * Load credentials. Credentials stored in the minified format are converted
     * and saved again in the full format.
     */
    fun loadCredentials(context: Context, encryptKey: String?): Credentials? {

        if (!hasCredentials(context)) {
            return null
        }

        val encryptedCredentials = PreferenceManager.getDefaultSharedPreferences(context).getString(CREDENTIALS, null)
        val gson = Gson()

        // Without an encryption key nothing is decrypted, so the method returns null even when
        // credentials are stored.
        if (encryptKey != null) {
            val decrypted = CryptoUtils(encryptKey).decrypt(encryptedCredentials ?: "")

            var credentials: Credentials? = null

            // A parse failure leaves credentials null and falls through to the minified format
            // below.
            try {
                credentials = gson.fromJson(decrypted, Credentials::class.java)
            } catch (ignored: Exception) {

            }

            // Runs when the full format gave no object or lacked a username or password. The
            // minified fields a and b become the two Credentials constructor arguments, so
            // {"a":"x","b":"y"} yields Credentials("x","y"). That value is saved again in full
            // form so the next load takes the first path. Errors while saving are ignored, and if
            // the minified parse throws, the first result is returned.
            if (credentials?.username == null || credentials.password == null) {
                try {
                    val minifiedCredentials =
                        gson.fromJson(decrypted, MinifiedCredentials::class.java)

                    credentials =
                        Credentials(minifiedCredentials?.a, minifiedCredentials?.b)

                    try {
                        saveCredentials(context, credentials, encryptKey)
                    } catch (ignored: Exception) {

                    }
                } catch (ignored: Exception) {

                }
            }

            return credentials
        }

        return null
    }

    /**
     * Save a json representation of credentials
     */
    fun saveCredentials(context: Context, credentials: Credentials?, encryptKey: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).apply {

            val credentialsJson = Gson().toJson(credentials)

            // With a null key the JSON is built but nothing is written, and any earlier value
            // stays in place.
            if (encryptKey != null) {
                val encrypted = CryptoUtils(encryptKey).encrypt(credentialsJson)
                edit().putString(CREDENTIALS, encrypted).apply()
            }
        }
    }

    fun saveSecureString(context: Context, key: String, value: String, encryptKey: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            val toSave = if (encryptKey != null) {
                CryptoUtils(encryptKey).encrypt(value)
            } else {
                value
            }

            // commit writes synchronously before returning, unlike the apply calls elsewhere.
            edit().putString(key, toSave).commit()
        }
    }

    fun getSecureString(context: Context, key: String, encryptKey: String?): String? {
        val prefString =
            PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)

        // Null or empty stored values are returned as they are and never decrypted. With a null
        // key the raw stored text is returned.
        return if (encryptKey != null && !prefString.isNullOrEmpty()) {
            CryptoUtils(encryptKey).decrypt(prefString)
        } else {
            prefString
        }
    }

    /**
     * Creates a missing parent directory with mkdirs and returns false if that fails; otherwise it
     * returns the result of writeFile.
     */
    fun saveFile(context: Context, fileName: String, data: String): Boolean {
        val file: File = File(context.filesDir, fileName)

        if (file.exists()) {
            return writeFile(file, data)
        } else {
            val parent = file.parentFile
            if (parent == null) {
                return writeFile(file, data)
            } else if (parent.exists()) {
                return writeFile(file, data)
            } else {
                return if (parent.mkdirs()) writeFile(file, data) else false
            }
        }
    }

    fun removeKey(context: Context, key: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply()
    }

    fun writeFile(file: File, data: String): Boolean {
        return try {
            // PrintWriter creates or truncates the file, and println adds a trailing line
            // separator. Any exception yields false.
            PrintWriter(file).use { out -> out.println(data) }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun listFilesIn(context: Context, directory: String): Array<File>? {
        val file: File = File(context.filesDir, directory)
        if (file.exists() && file.isDirectory) {
            // listFiles can itself return null on an I/O error, and a missing path or a plain file
            // also gives null.
            return file.listFiles()
        }
        return null
    }
}
