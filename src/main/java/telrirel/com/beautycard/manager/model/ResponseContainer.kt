/*
 * Wraps an optional ApiResponse together with a loading flag, so that callers can read the error
 * message, HTTP code, body and success state without null checks of their own. Each getter returns
 * null when no response is wrapped. Instances come only from the companion's get.
 */
package telrirel.com.beautycard.manager.model

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

class ResponseContainer<T> private constructor(
    private val response: ApiResponse<out T, out Response<out T>>?
) {

    var isLoading: Boolean = false

    fun getErrorMessage(): String? = response?.getErrorMessage()

    fun getResponseCode(): Int? = response?.response?.code()

    fun getValue(): T? = response?.response?.body()

    fun isSuccessFul(): Boolean? = response?.isSuccessful

    companion object {
        /**
         * Both arguments have defaults, so get() with no arguments gives an empty, not-loading
         * container, and get(loading = true) marks a request that is still in flight.
         */
        fun <T> get(
            response: ApiResponse<out T, out Response<out T>>? = null,
            loading: Boolean = false
        ): ResponseContainer<T> {
            val container = ResponseContainer(response)
            container.isLoading = loading
            return container
        }
    }
}
