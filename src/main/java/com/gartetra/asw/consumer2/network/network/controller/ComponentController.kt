/*
 * Fetches a configuration group through callNetwork. A null name is passed to ConfigurationService
 * as it is.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.ConfigurationService

class ComponentController(
    private val service: ConfigurationService
) {
    suspend fun getConfigurationGroup(name: String? = null) = callNetwork { service.getConfigurationGroup(name)  }
}
