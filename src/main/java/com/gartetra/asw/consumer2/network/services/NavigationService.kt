/*
 * Fetches navigation tabs, or any URL's raw content, from full URLs supplied by the caller rather
 * than from fixed paths.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.navigation.NavigationTab
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface NavigationService {
    @GET
    suspend fun getNavigationTabs(
        @Url url: String
    ): Response<List<NavigationTab>>

    /**
     * Each headers entry is added as a request header. The body comes back undecoded and should be
     * closed after reading.
     */
    @GET
    suspend fun getUrlContent(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>
}
