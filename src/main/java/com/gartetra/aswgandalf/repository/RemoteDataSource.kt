/*
 * Network side of CachePolicyRepository: fetches the url and decodes its body into objectClass,
 * wrapped in ApiResponse.
 */
package com.gartetra.aswgandalf.repository

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

interface RemoteDataSource {
    suspend fun <T> fetch(url: String, objectClass: Class<T>): ApiResponse<T, Response<T>>
}
