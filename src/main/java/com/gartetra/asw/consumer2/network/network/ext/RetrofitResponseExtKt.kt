package com.gartetra.asw.consumer2.network.network.ext

import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.error.ApiError
import retrofit2.Response

/**
 * Reads a peek of the error body, so the body stays readable for later callers. Returns null when
 * the body is absent or is not ApiError JSON.
 */
fun <T> Response<T>.parseApiError(): ApiError? {
    return try {
        Gson().fromJson(errorBody()?.source()?.peek()?.readUtf8()?.trim(), ApiError::class.java)
    } catch (e: Exception) {
        null
    }
}
