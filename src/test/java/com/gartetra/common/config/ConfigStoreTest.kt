package com.gartetra.common.config

import com.gartetra.common.config.network.ConfigResponse
import com.gartetra.common.config.utils.ConfigStore
import com.gartetra.common.config.utils.CryptoUtils
import com.gartetra.common.config.utils.DefaultKey
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The configuration read from a settings file: keys under a prefix win when the prefix is set,
 * values are read from the whole tree or a node, and a remote configuration merged in overrides
 * the local values it names and keeps the others.
 */
class ConfigStoreTest {

    private val json = """
        {"config": {
          "ConfigurationURL": "https://config.example/{config-version-name}/config.json",
          "ShopUrl": "https://shop.example/",
          "SandboxShopUrl": "https://sandbox.shop.example/",
          "EnglishUk": {"BaseSiteId": "beautyuk", "ApiVersion": "v2"}
        }}
    """.trimIndent()

    private val crypto = CryptoUtils("0123456789abcdef")

    @Test
    fun withoutPrefixThePlainKeyIsRead() {
        val store = ConfigStore(json, crypto, null)
        assertEquals("https://shop.example/", store.getString("ShopUrl"))
    }

    @Test
    fun withPrefixThePrefixedKeyWins() {
        val store = ConfigStore(json, crypto, "Sandbox")
        assertEquals("https://sandbox.shop.example/", store.getString("ShopUrl"))
        // A key that has no prefixed twin is still found under its plain name.
        assertEquals("https://config.example/{config-version-name}/config.json",
            store.getStringByKey(DefaultKey.ConfigurationURL))
    }

    @Test
    fun valuesOfANodeAreReadFromItsSubtree() {
        val store = ConfigStore(json, crypto, null)
        assertEquals("beautyuk", store.getValue<String>("BaseSiteId", "EnglishUk"))
        assertEquals("v2", store.getStringValue("ApiVersion", "EnglishUk"))
    }

    @Test
    fun mergedRemoteValuesOverrideAndKeepTheRest() {
        val store = ConfigStore(json, crypto, null)
        store.mergeResponse(ConfigResponse(mapOf(
            "ShopUrl" to "https://remote.shop.example/",
            "EnglishUk" to mapOf("ApiVersion" to "v3"),
        )))
        assertEquals("https://remote.shop.example/", store.getString("ShopUrl"))
        assertEquals("v3", store.getValue<String>("ApiVersion", "EnglishUk"))
        assertEquals("beautyuk", store.getValue<String>("BaseSiteId", "EnglishUk"))
    }
}
