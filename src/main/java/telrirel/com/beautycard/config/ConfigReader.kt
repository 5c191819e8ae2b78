/*
 * Reads typed config values by key. Each getter first tries getEnumConfig, then the key's name
 * under the "gandalfConfig" node, and some getters end with a default. The reified T is taken from
 * each getter's declared return type.
 */
package telrirel.com.beautycard.config

import com.google.gson.internal.LinkedTreeMap
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.manager.ext.getGenericSDApp

object ConfigReader {
    /**
     * @return the config value for configKey, or null.
     */
    inline fun <reified T> getConfigValue(configKey: SDConfigKey): T? = getGenericSDApp()
        .getEnumConfig(configKey)

    /**
     * @return the fallback value for configKey from the "gandalfConfig" node, or null.
     */
    inline fun <reified T> getFallbackConfig(configKey: SDConfigKey): T? = getGenericSDApp()
        .getNodeValue(configKey.name, "gandalfConfig")

    /**
     * A list that is missing from both sources becomes an empty list instead of null.
     */
    inline fun <reified T> getConfigListOrEmpty(configKey: SDConfigKey): List<T> = getConfigValue<List<T>>(configKey) ?: getFallbackConfig(configKey) ?: emptyList()

    /**
     * The Boolean, map and list getters return null when both sources lack the key, so callers
     * must handle null.
     */
    fun getBooleanConfig(configKey: SDConfigKey): Boolean? = getConfigValue(configKey) ?: getFallbackConfig(configKey)
    fun getMapConfig(configKey: SDConfigKey): HashMap<String, Any>? = getConfigValue(configKey) ?: getFallbackConfig(configKey)
    /**
     * The Double and String getters never return null, defaulting to 0.0 and "" respectively.
     */
    fun getDoubleConfig(configKey: SDConfigKey): Double = getConfigValue(configKey) ?: getFallbackConfig(configKey) ?: 0.0
    fun getListConfig(configKey: SDConfigKey): ArrayList<LinkedTreeMap<String, Any>>? = getConfigValue(configKey) ?: getFallbackConfig(configKey)
    fun getStringListConfig(configKey: SDConfigKey): ArrayList<String>? = getConfigValue(configKey) ?: getFallbackConfig(configKey)
    fun getStringConfig(configKey: SDConfigKey): String = getConfigValue(configKey) ?: getFallbackConfig(configKey) ?: ""
}
