/*
 * Runs two store lookups, one around a point and one by text query, as suspend calls that each
 * hand their arguments in order to StoreService inside callNetwork. Neither method checks or
 * changes a value before it reaches the service. The nearby search passes accuracy, latitude and
 * longitude where the query search passes only the query string; the paging and filter arguments
 * after them match.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.StoreService

/**
 * Holds only the injected service, so the controller keeps no state between calls and each call
 * builds its own callNetwork block.
 */
class StoreController(private val service: StoreService) {

    /**
     * Positional Double arguments fill accuracy and radius first, so pass latitude and
     * longitude by name. Defaults cover 0 to 100000.0 and the first 20 stores; null filters reach
     * the service as given.
     */
    suspend fun getStoresNear(accuracy : Double=0.0,
                          radius: Double=100000.0,
                          latitude: Double,
                          longitude: Double,
                          requested: FieldsRequested = FieldsRequested.FULL,
                          offset: Int = 0,
                          pageSize: Int = 20,
                          sortBy: String? = null,
                          features: String? = null,
                          country: String? = null,
                          pickupEnabled: Boolean? = null,
                          posType: String? = null) = callNetwork { service.findStoresNearby(accuracy, radius, latitude, longitude, requested, offset, pageSize, sortBy, features, country, pickupEnabled, posType)
    }
    /**
     * Text search takes no coordinates and no accuracy.
     */
    suspend fun getStoresByQuery(query: String,
                          radius: Double=100000.0,
                          requested: FieldsRequested = FieldsRequested.FULL,
                          offset: Int = 0,
                          pageSize: Int = 20,
                          sortBy: String? = null,
                          features: String? = null,
                          country: String? = null,
                          pickupEnabled: Boolean? = null,
                          posType: String? = null) = callNetwork { service.searchStores(query, radius, requested, offset, pageSize, sortBy, features, country, pickupEnabled, posType)
    }
}
