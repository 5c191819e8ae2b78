package com.gartetra.common.config

import android.content.Context
import com.gartetra.common.config.network.ApiProvider
import com.gartetra.common.config.utils.ConfigStore
import com.gartetra.common.config.utils.CryptoUtils
import com.gartetra.common.config.utils.DefaultKey
import com.gartetra.common.config.utils.EncryptedConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConfigurationManager(
    private val appContext: Context,
    encryptionKey: String,
    private val customConfigFileName: String,
    private val contextVersionCode: Int,
    private val appKey: String,
    private val flavorName: String?,
) {
    private val scope = MainScope()

    private val apiService = ApiProvider().apiService

    private val encryptor = CryptoUtils(encryptionKey)

    /**
     * Construction failure leaves persistence disabled, so every start falls back to the asset.
     */
    private val localStorage: EncryptedConfigStore? = try {
        EncryptedConfigStore(
            appContext,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private val stateFlow = MutableStateFlow<State>(State.Idle)

    private val versionStateFlow = MutableStateFlow<State>(State.Idle)

    val state: StateFlow<State> = stateFlow.asStateFlow()

    val versionState: StateFlow<State> = versionStateFlow.asStateFlow()

    var config: ConfigStore? = null

    var versionConfig: ConfigStore? = null

    /**
     * फर्स्ट इनिशियलाइजेशन करता है, जिसमें लोकल स्टोरेज से डेटा लोड किया जाता है और उसके बाद कोशिश की जाती है कि
     * इसको अपडेट किया जाये I
     */
    fun startFirstInit() {
        scope.launch(Dispatchers.IO) {
            load()
        }
    }

    /**
     * कॉन्फिग की वैल्यू को लेने के लिए, लेकिन केवल लोड हुआ समय के बाद I
     */
    fun <T> getConfigValue(configKey: Enum<*>): T? {
        // Looks the value up under the enum constant's name.
        return config?.getValue(configKey.name)
    }

    /**
     * कॉन्फिग की वैल्यू को प्राप्त करने के लिए, लेकिन केवल लोड हुआ समय के बाद I
     *
     * @param key कॉन्फिग की जगह जहाँ वैल्यू संग्रहीत है
     *
     * @return generic type [T] की संग्रहीत वैल्यू, या [null] अगर कॉन्फिग लोड नहीं हुआ है
     */
    fun <T> getValue(key: String, subTree: String? = null): T =
        config?.getValue<T>(key, subTree) as T

    fun <T> getNodeValue(key: String, node: String): T = getValue(key, node)

    private suspend fun load() {
        withContext(Dispatchers.IO) {
            Timber.d("Called configuration load")

            // Tries the stored configuration for this contextVersionCode first and falls back to the
            // bundled asset at customConfigFileName, so config is set before any network call.
            config = localStorage?.loadConfiguration(contextVersionCode, encryptor, flavorName)
                ?: ConfigStore(
                    appContext.assets.open(customConfigFileName).bufferedReader().use { it.readText() },
                    encryptor,
                    flavorName,
                )

            if (config != null) {
                Timber.d("Called configuration readable")

                config?.applyOverrides()

                // Ready means a local configuration is usable; Loaded is only emitted at the end,
                // even when the remote fetch fails.
                stateFlow.update { State.Ready }
            }

            val versionUrl = config?.getStringByKey(DefaultKey.VersionConfigurationURL)
            val configUrl = applyBuildName(config?.getStringByKey(DefaultKey.ConfigurationURL), appKey)

            Timber.d("Called load version url: $versionUrl")


            // Runs to completion before the configuration fetch, and reads its URL from the local
            // configuration, not the merged one.
            versionUrl?.let { loadVersion(it) }

            if (configUrl != null) {

                val remoteConfig = try {
                    apiService.fetchConfig(configUrl).body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val currentConfig = config

                if (remoteConfig != null && currentConfig != null) {
                    // Merges into the live instance, so readers of config see remote values
                    // without replacement; it is persisted only when both sides exist.
                    currentConfig.mergeResponse(remoteConfig)

                    localStorage?.saveConfiguration(currentConfig, contextVersionCode)
                }
            }

            Timber.d("Called configuration loaded")

            stateFlow.update { State.Loaded }
        }
    }

    private suspend fun loadVersion(url: String) {
        withContext(Dispatchers.IO) {

            // Reset on every call; it stays Idle if the fetch fails or returns no body.
            versionStateFlow.update { State.Idle }

            val versionResponse = try {
                apiService.fetchConfig(url).body()
            } catch (e: Exception) {
                null
            }

            if (versionResponse != null) {
                versionConfig = ConfigStore(versionResponse, encryptor, flavorName)

                Timber.d("Completed versionConfig")

                versionStateFlow.update { State.Loaded }
            }
        }
    }

    private fun applyBuildName(url: String?, buildName: String): String? {
        // With buildName "2.1", "a/{config-version-name}/c" becomes "a/2.1/c".
        return url?.replace("{config-version-name}", buildName)
    }

    sealed class State {
        object Loaded : State()
        object Ready : State()
        object Idle : State()
    }
}
