/*
 * Built-in keys whose code is exactly the constant name.
 */
package com.gartetra.common.config.utils

enum class DefaultKey: ConfigKey2 {
    ConfigurationURL,
    VersionConfigurationURL;

    override val code: String
        get() = name
}
