package com.gartetra.common.config.utils

import com.google.gson.Gson
import com.gartetra.common.config.extensions.flattenAll
import com.gartetra.common.config.network.ConfigResponse

/**
 * Storage class used to retrieve configuration values for
 * a remote configuration instance.
 *
 * It also decrypts values automatically by means of simple crypto
 * algorithms when it detects the following format:
 *
 * - value will be like "#encryptedValue#"
 *
 * When a prefix is set, a key stored with that prefix takes precedence
 * over the plain key. Values can be read from the whole configuration
 * or from a named subtree.
 */
class ConfigStore constructor(cryptoUtils: CryptoUtils, prefix: String?) {
    lateinit var response: ConfigResponse
    private val cryptoUtils = cryptoUtils
    private val prefix = prefix

    constructor (configString: String,
                 cryptoUtils: CryptoUtils,
                 prefix: String?): this(cryptoUtils, prefix) {
        val gson = Gson()
        this.response = gson.fromJson(configString, ConfigResponse::class.java)
    }

    constructor (configResponse: ConfigResponse,
                 cryptoUtils: CryptoUtils,
                 prefix: String?): this(cryptoUtils, prefix) {
        this.response = configResponse
    }

    /**
     * Merges the given map into the configuration hashmap. Later
     * values will override the previous ones.
     *
     * @param map Configuration with overrides
     */
    fun applyOverrides(map: Map<String, Any> = emptyMap()) {
        this.response.config = flattenAll(this.response.config, map)
    }

    /**
     * Obtains the whole or partial scope of configuration
     *
     * @param subTree Configuration scope, for the full scope, pass null
     * @return Full configuration or the subset for the desired scope
     */
    fun getSubTree(subTree: String?): Map<String, Any>? {
        return when (subTree) {
            null -> {
                this.response.config
            }
            else -> {
                this.getMapValue(key = subTree)
            }
        }
    }

    /**
     * Recovers a subtree from the configuration. For instance, to retrieve all values
     * under the subtree "jira", pass key="jira".
     *
     * @param key "jira"
     * @param subTree Configuration scope to search in, or null for the whole configuration
     * @return A map with the subtree values
     */
    fun getMapValue(key: String, subTree: String? = null): Map<String, Any>? {
        val map = this.getSubTree(subTree = subTree)
        return map?.lookup(key = key)
    }

    /**
     * Retrieves the String value for the given key
     *
     * @param key Key linked with the string
     * @param subTree Configuration scope. This can be null to retrieve the value
     * from the whole configuration, or the name of a subtree used to scope the
     * search process
     * @return The string if found
     */
    fun getStringByKey(key: ConfigKey2, subTree: String? = null): String? {
        return this.getString(key.code, subTree)
    }

    /**
     * Retrieves the String value for the given key
     *
     * @param key Key linked with the string
     * @param subTree Configuration scope. This can be null to retrieve the value
     * from the whole configuration, or the name of a subtree used to scope the
     * search process
     * @return The string if found
     */
    fun getString(key: String, subTree: String? = null): String? {
        val map = this.getSubTree(subTree = subTree)
        return map?.resolveString(key)
    }

    fun getStringValue(key: String, subTree: String? = null): String? = this.getString(key, subTree)

    fun getList(key: String, subTree: String? = null): List<Any>? = this.getValue(key, subTree)

    private fun Map<String, Any>.resolveString(key: String): String? {
        val text: String? = this.lookup(key)
        return if (text?.startsWith("#") == true) {
            val encryptedText = text.substringAfter(
                "#")
                .substringBefore("#")
            cryptoUtils.decrypt(encryptedText)
        } else {
            text
        }
    }

    /**
     * Retrieves the value for the given key
     *
     * @param key Key linked with the value
     * @param subTree Configuration scope. This can be null to retrieve the value
     * from the whole configuration, or the name of a subtree used to scope the
     * search process
     * @return The value if found, decrypted when it is an encrypted string
     */
    fun <T> getValue(key: String, subTree: String? = null): T? {
        val map = this.getSubTree(subTree = subTree)
        var value: Any? = map?.lookup<Any>(key)

        if (value is String && value.startsWith("#")) {
            val encryptedText = value.substringAfter(
                    "#")
                .substringBefore("#")
            value = cryptoUtils.decrypt(encryptedText)
        }

        return value as T?
    }

    private fun <T> Map<String, Any>.lookup(key: String): T? {
        val prefix = this@ConfigStore.prefix
        return if (prefix != null && this.containsKey("$prefix$key")) {
            this["${prefix}$key"]
        } else {
            this.valueOrDefault(key, null)
        } as T?
    }

    /**
     * Merges the configuration received from the server into the
     * underlying configuration. Values of the merged configuration
     * override the existing ones.
     *
     * @param configToMerge New configuration response
     */
    fun mergeResponse(configToMerge: ConfigResponse) {
        this.response.config = flattenAll(response.config,
                configToMerge.config)
    }

    private fun Map<String, Any>?.valueOrDefault(key: String, defaultValue: Any?): Any? {
        if (this == null) {
            return null
        }
        return if (this.containsKey(key)) this[key] else defaultValue
    }
}
