/*
 * Loads a marketplace shop's details and its evaluations from StoreService2, with each request
 * wrapped by callNetwork into an ApiResponse typed by the parsed model.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.store.MarketShopDetail
import com.gartetra.asw.consumer2.network.model.store.MarketShopEvaluations
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.StoreService2
import retrofit2.Response

class MarketplaceController(private val service: StoreService2) {

    /**
     * Without an explicit value, the full set of fields is requested.
     */
    suspend fun getShopDetail(
        id: CoreId,
        requested: FieldsRequested = FieldsRequested.FULL,
    ): ApiResponse<MarketShopDetail, Response<MarketShopDetail>> {

        return callNetwork {
            service.getShopDetail(id, requested)

        }

    }


    /**
     * Evaluations are paged, by default page 1 with 20 entries and FieldsRequested.FULL. All four
     * values reach the service unchanged.
     */
    suspend fun getShopEvaluations(
        id: CoreId,
        count: Int = 20,
        page: Int = 1,
        requested: FieldsRequested = FieldsRequested.FULL,
    ): ApiResponse<MarketShopEvaluations, Response<MarketShopEvaluations>> {

        return callNetwork {
            service.getShopEvaluations(id, count, page, requested)

        }
    }
}
