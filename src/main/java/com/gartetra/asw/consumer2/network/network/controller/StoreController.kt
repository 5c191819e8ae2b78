package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.StoreService

class StoreController(private val service: StoreService) {

    /**
     * Positional Double arguments fill minDistance and radius first, so pass latitude and
     * longitude by name. Defaults cover 0 to 100000.0 and the first 20 stores; null filters reach
     * the service as given.
     */
    suspend fun getStoresNear(minDistance : Double=0.0,
                          radius: Double=100000.0,
                          latitude: Double,
                          longitude: Double,
                          requested: FieldsRequested = FieldsRequested.FULL,
                          offset: Int = 0,
                          pageSize: Int = 20,
                          sortBy: String? = null,
                          sortField: String? = null,
                          tags: String? = null,
                          pickupEnabled: Boolean? = null,
                          storeType: String? = null) = callNetwork { service.findStoresNearby(minDistance, radius, latitude, longitude, requested, offset, pageSize, sortBy, sortField, tags, pickupEnabled, storeType)
    }
    /**
     * Text search takes no coordinates and no lower distance bound.
     */
    suspend fun getStoresByQuery(query: String,
                          radius: Double=100000.0,
                          requested: FieldsRequested = FieldsRequested.FULL,
                          offset: Int = 0,
                          pageSize: Int = 20,
                          sortBy: String? = null,
                          sortField: String? = null,
                          tags: String? = null,
                          pickupEnabled: Boolean? = null,
                          storeType: String? = null) = callNetwork { service.searchStores(query, radius, requested, offset, pageSize, sortBy, sortField, tags, pickupEnabled, storeType)
    }
}
