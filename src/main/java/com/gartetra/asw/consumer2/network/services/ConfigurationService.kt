/*
 * Declares a Retrofit call that fetches the configuration group as a list of Configuration
 * entries, optionally for one language.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.Configuration
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationService {
    /**
     * When lang is null, Retrofit leaves the lang parameter out of the URL entirely.
     */
    @GET("configurations/group")
    suspend fun getConfigurationGroup (
        @Query("lang") lang: String?
    ): Response<List<Configuration>>
}
