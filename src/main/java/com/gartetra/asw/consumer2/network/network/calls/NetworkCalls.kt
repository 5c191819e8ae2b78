package com.gartetra.asw.consumer2.network.network.calls

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.ext.parseApiError
import okhttp3.internal.closeQuietly
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Failures are stored in the returned ApiResponse instead of being thrown, with the exception of
 * CancellationException.
 */
suspend inline fun <C, reified T : Response<C>> callNetwork(
    crossinline function: suspend () -> T
): ApiResponse<C, T> {
    val apiResponse = ApiResponse<C, T>()

    try {
        apiResponse.response = function()
        try {
            // The error body is parsed into the API error and then closed, which releases its
            // resources. A failure while parsing or closing is only logged.
            if (apiResponse.response?.isSuccessful == false) {
                apiResponse.apiError = apiResponse.response?.parseApiError()
            }
            apiResponse.response?.errorBody()?.closeQuietly()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()

        // Rethrowing keeps coroutine cancellation working. Any other exception is stored together
        // with the parsed API error.
        if (e is CancellationException) {
            // rethrow CancellationException to ensure cancellation is propagated correctly
            throw e
        } else {
            apiResponse.exception = e
            apiResponse.apiError = apiResponse.response?.parseApiError()
        }
    }

    return apiResponse
}

/**
 * This has the same contract as callNetwork but is for calls that do not suspend.
 */
fun <C, T : Response<C>> callNetworkBlocking(
    function: () -> T
): ApiResponse<C, T> {
    val apiResponse = ApiResponse<C, T>()

    try {
        apiResponse.response = function()
        try {
            if (apiResponse.response?.isSuccessful == false) {
                apiResponse.apiError = apiResponse.response?.parseApiError()
            }
            apiResponse.response?.errorBody()?.closeQuietly()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is CancellationException) {
            // rethrow CancellationException to ensure cancellation is propagated correctly
            throw e
        } else {
            apiResponse.exception = e
            apiResponse.apiError = apiResponse.response?.parseApiError()
        }
    }

    return apiResponse
}
