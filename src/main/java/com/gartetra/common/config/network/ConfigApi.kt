/*
 * Fetches a ConfigResponse with GET from a caller-supplied URL.
 */
package com.gartetra.common.config.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    suspend fun fetchConfig(@Url url: String): Response<ConfigResponse>
}
