/*
 * Unwraps an ApiResponse to its body, or throws AppException.NetworkErrorHTTP carrying
 * errorMessage when the call was unsuccessful.
 */
package telrirel.com.beautycard.main.data.ext

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import telrirel.com.beautycard.domain.error.AppException

fun <T: Any?> ApiResponse<T, Response<T>>.unwrapOrThrow(): T? {
    if (!isSuccessful) {
        throw AppException.NetworkErrorHTTP(errorMessage)
    }
    return body
}
