package com.gartetra.asw.consumer2.network.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Loyalty service interface.
 */
@JvmSuppressWildcards
interface LoyaltyService {
    /**
     * Register physical loyalty.
     *
     * @param userId - customer id.
     * @param fields - request body fields.
     */
    @POST("users/{userId}/loyalty/physical")
    suspend fun registerPhysicalLoyalty(
        @Body fields: Map<String, Any?>,
        @Path("userId") userId: String
    ): Response<Unit>
}
