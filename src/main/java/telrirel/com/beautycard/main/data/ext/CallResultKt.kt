package telrirel.com.beautycard.main.data.ext

import com.gartetra.asw.consumer2.network.network.NetworkResult
import retrofit2.z
import telrirel.com.beautycard.domain.error.AppException

/**
 * Any unsuccessful result throws AppException.NetworkErrorHTTP with its error message; on success
 * the body is returned as is.
 */
fun <T1: Any?> NetworkResult<T1, z<T1>>.unwrapOrThrow(): T1 {
    if (!isSuccess) {
        throw AppException.NetworkErrorHTTP(errorMessage)
    }
    return body
}
