/*
 * Issues GET requests through NavigationService and returns the results as ApiResponse values from
 * callNetwork. It gets either the raw body content of any URL or a list of navigation tabs parsed
 * from a catalog URL.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.navigation.NavigationTab
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.NavigationService
import okhttp3.ResponseBody
import retrofit2.Response

class GenericController(private val service: NavigationService) {


    suspend fun genericGet(url: String, params: Map<String, String>? = null): ApiResponse<ResponseBody, Response<ResponseBody>> {
        return callNetwork {
            // The entries of params are passed as the headers argument, and a null map is sent as
            // an empty one.
            service.getUrlContent(url = url, headers = params.orEmpty())
        }
    }


    suspend fun getNavigationCatalog(
        url: String
    ): ApiResponse<List<NavigationTab>, Response<List<NavigationTab>>> {

        return callNetwork { service.getNavigationTabs(url) }

    }

}
