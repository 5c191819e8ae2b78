/*
 * Wraps the outcome of one Retrofit call: the response, any thrown exception and a parsed
 * ApiError, with readers that derive the body, success and a message to show from whichever of
 * these are set. getErrorMessage builds on getApiError, which parses the error body on demand.
 */
package com.gartetra.asw.consumer2.network.network

import com.gartetra.asw.consumer2.network.model.error.ApiError
import com.gartetra.asw.consumer2.network.network.ext.parseApiError
import retrofit2.Response

class ApiResponse<C,T : Response<C>> {
    @get:JvmName("response") @set:JvmName("response") var response: T? = null
    @get:JvmName("exception") @set:JvmName("exception") var exception: Exception? = null
    @get:JvmName("apiError") @set:JvmName("apiError") var apiError: ApiError? = null
    // Property forms of getBody, getErrorMessage and isSuccessful for the callers that read them so.
    val body: C? @JvmName("body") get() = getBody()
    val errorMessage: String? @JvmName("errorMessage") get() = getErrorMessage()
    val isSuccessful: Boolean @JvmName("successful") get() = isSuccessful()

    fun getBody(): C? {
        return response?.body()
    }

    fun getApiError(): ApiError? {
        // The error body is parsed on the first request and kept; a null parse result is not kept,
        // so the parse runs again on the next call.
        apiError ?: run { apiError = response?.parseApiError() }
        return apiError
    }

    fun getException() = exception

    fun getErrorMessage(): String? {
        getApiError()?.let { apiError ->
            apiError.errors?.let { errors ->
                val uniqueErrors = errors.distinctBy { it.message }
                // Messages are de-duplicated before joining, so errors with messages "A", "A" and
                // null give "A"; an empty errors list gives an empty string and does not fall back
                // to the description or the exception.
                return uniqueErrors.mapNotNull { it.message }.joinToString("\n")
            } ?: run {
                return apiError.errorDescription ?: exception?.message
            }
        } ?: run {
            return exception?.message
        }
    }

    fun getErrorBody() = response?.errorBody()

    fun getResponse() = response

    fun isSuccessful(): Boolean {
        // A set exception makes the result unsuccessful even when the response itself reports
        // success.
        return exception == null && response?.isSuccessful ?: false
    }

    fun setApiError(apiError: ApiError?){
        this.apiError = apiError
    }

    fun setException(exception: Exception?){
        this.exception = exception
    }

    fun setResponse(response: T?){
        this.response = response
    }
}
