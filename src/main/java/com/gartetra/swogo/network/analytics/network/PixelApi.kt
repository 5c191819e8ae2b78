/*
 * Declares one Retrofit call, GET /pixel, which sends every map entry as a query parameter and
 * returns the raw response body.
 */
package com.gartetra.swogo.network.analytics.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PixelApi {

    @GET("/pixel")
    suspend fun getPixelCall(
            @QueryMap
            params: Map<String, String>): Response<ResponseBody>
}
