/*
 * Registers physical loyalty data by sending the given fields and an id to LoyaltyService. The id
 * is "current" unless another is passed, and callNetwork's ApiResponse with a Unit body is
 * returned.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.LoyaltyService
import retrofit2.Response

class LoyaltyController(private val service: LoyaltyService) {

    suspend fun updatePhysicalLoyalty(
        id: String = "current",
        map: NavigationFields,
    ): ApiResponse<Unit, Response<Unit>> {

        return callNetwork {
            service.registerPhysicalLoyalty(map, id)
        }
    }
}
