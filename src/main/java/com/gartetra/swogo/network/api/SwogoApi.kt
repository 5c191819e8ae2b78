package com.gartetra.swogo.network.api

import com.gartetra.swogo.network.model.SwogoModel
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SwogoApi {

    /**
     * Relative path, resolved against the base URL; the whole codes string is sent as one encoded skus
     * value.
     */
    @GET("bundles/pdp")
    suspend fun getBundles(
        @Query("skus") codes: String
    ): Response<HashMap<String, List<SwogoModel>>>
}
