/*
 * Keeps one cached JSON string under its key, with a creation time in epoch milliseconds, and
 * rebuilds an ApiResponse from it on read so cached and remote results share one type.
 */
package com.gartetra.aswgandalf.repository

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gartetra.asw.consumer2.network.network.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * CachePolicyRepository treats an entry as fresh while createdAt plus the policy's expires is
 * still later than the current clock.
 */
data class CacheEntry(
    val key: String,
    val value: String,
    val createdAt: Long = System.currentTimeMillis()
) {
    // Wraps the cached JSON in a synthetic 200 response, or a 500 one when it can't be parsed
    fun <T> toResponse(gson: Gson, classOf: Class<T>): ApiResponse<T, Response<T>> {
        try {
            return ApiResponse<T, Response<T>>().apply {
                setResponse(Response.success(200, gson.fromJson(value, classOf)))
                setApiError(null)
                setException(null)
            }
        }
        catch(e: JsonParseException) {
            // Only JsonParseException is caught; the raw cached text becomes the error body and
            // the exception is kept, so callers can see what failed to parse.
            e.printStackTrace()
            return ApiResponse<T, Response<T>>().apply {
                setResponse(Response.error(500, value.toResponseBody("text/plain; charset=utf-8".toMediaType())))
                setApiError(null)
                setException(e)
            }
        }
    }
}
