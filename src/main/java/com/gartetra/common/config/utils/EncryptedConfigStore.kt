/*
 * Caches the configuration as JSON in encrypted shared preferences, tied to a build version.
 * saveConfiguration stores the ConfigStore's response together with that version.
 * loadConfiguration returns a ConfigStore only when the caller's version matches the stored one;
 * otherwise it deletes the cached JSON and returns null. The constructor creates the master key
 * and the preferences file and can throw.
 */
package com.gartetra.common.config.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedConfigStore {

    private val masterKey: MasterKey
    private val preferences: SharedPreferences

    companion object StoreCompanion{
        private const val ARG_REMOTE_CONFIG = "ARG_REMOTE_CONFIG"
        private const val ARG_LAST_VERSION = "ARG_LAST_VERSION"
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(applicationContext: Context) {
        this.masterKey = MasterKey.Builder(applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        preferences = EncryptedSharedPreferences.create(applicationContext,
            "EncryptedConfig",
            this.masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    fun loadConfiguration(buildVersion: Int,
                          cryptoUtils: CryptoUtils,
                          prefix: String?): ConfigStore? {
        // Reads -1 when no version has been saved.
        val storedVersion = this.preferences.getInt(ARG_LAST_VERSION, -1)
        // Example: stored 3, build 4 gives a removed cache and null; stored 4, build 4 reads the
        // cache.
        return if (buildVersion != storedVersion) {
            this.preferences.edit().remove(ARG_REMOTE_CONFIG).apply()
            null
        } else {
            this.readConfiguration(cryptoUtils, prefix)
        }
    }

    private fun readConfiguration(cryptoUtils: CryptoUtils,
                                  prefix: String?): ConfigStore? {
        val configString = this.preferences.getString(ARG_REMOTE_CONFIG, null)
        // Null when no JSON is cached; otherwise ConfigStore's string constructor parses it.
        return configString?.let { ConfigStore(it, cryptoUtils, prefix) }
    }

    fun saveConfiguration(configuration: ConfigStore,
                          version: Int) {
        val gson = Gson()
        val config = gson.toJson(configuration.response)
        // Both entries go in one edit, so the JSON and its version are written together.
        this.preferences
            .edit()
            .putString(ARG_REMOTE_CONFIG, config)
            .putInt(ARG_LAST_VERSION, version)
            .apply()
    }
}
