/*
 * Posts a free-form map of fields to request a forgotten-password token. The response body is
 * discarded, so the status code is the only result.
 */
package com.gartetra.asw.consumer2.network.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ForgottenPasswordService {
    @POST("forgottenpasswordtokens")
    suspend fun requestForgottenPasswordToken(
        @Body fields: Map<String, Any?>
    ): Response<Unit>
}
