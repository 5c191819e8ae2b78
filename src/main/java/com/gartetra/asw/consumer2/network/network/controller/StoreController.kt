package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.StoreService

class StoreController(private val service: StoreService) {

    /**
     * Positional Double arguments fill minDistance and maxDistance first, so pass latitude and
     * longitude by name. Defaults cover 0 to 100000.0 and the first 20 stores; null filters reach
     * the service as given.
     */
    suspend fun getStores(minDistance : Double=0.0,
                          maxDistance: Double=100000.0,
                          latitude: Double,
                          longitude: Double,
                          requested: FieldsRequested = FieldsRequested.FULL,
                          offset: Int = 0,
                          limit: Int = 20,
                          sortBy: String? = null,
                          sortOrder: String? = null,
                          brand: String? = null,
                          inStock: Boolean? = null,
                          storeType: String? = null) = callNetwork { service.findStoresNearby(minDistance, maxDistance, latitude, longitude, requested, offset, limit, sortBy, sortOrder, brand, inStock, storeType)
    }
    /**
     * Text search takes no coordinates and no lower distance bound. A String first argument
     * selects this overload over the coordinate one.
     */
    suspend fun getStores(query: String,
                          maxDistance: Double=100000.0,
                          requested: FieldsRequested = FieldsRequested.FULL,
                          offset: Int = 0,
                          limit: Int = 20,
                          sortBy: String? = null,
                          sortOrder: String? = null,
                          brand: String? = null,
                          inStock: Boolean? = null,
                          storeType: String? = null) = callNetwork { service.searchStores(query, maxDistance, requested, offset, limit, sortBy, sortOrder, brand, inStock, storeType)
    }
}
