package com.gartetra.common.config.network

/**
 * Body of a configuration file (the asset, the stored copy and the remote ones): the settings
 * tree under "config".
 */
data class ConfigResponse(
    var config: Map<String, Any> = emptyMap(),
)
