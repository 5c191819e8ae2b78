package com.gartetra.aswgandalf.repository.model

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

/**
 * A response of the cache-policy repository with the place it came from.
 */
data class RepositoryResponse<T>(
    val apiResponse: ApiResponse<T, Response<T>>,
    val status: ResponseStatus,
)
