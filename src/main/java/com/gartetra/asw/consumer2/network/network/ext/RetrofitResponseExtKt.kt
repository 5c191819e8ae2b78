package com.gartetra.asw.consumer2.network.network.ext

import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.error.ApiError
import retrofit2.Response

/**
 * string() consumes the error body, so call this once per response. Returns null when the body is
 * absent or is not ApiError JSON.
 */
fun <T> Response<T>.parseApiError(): ApiError? {
    return try {
        Gson().fromJson(errorBody()?.string()?.trim(), ApiError::class.java)
    } catch (e: Exception) {
        null
    }
}
