/*
 * Maps raw throwables onto AppException kinds, so callers deal with a fixed set of errors.
 */
package telrirel.com.beautycard.domain.error

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ErrorMapper {
    /**
     * Branch order matters: an AppException passes through unchanged, and anything not recognised,
     * such as an IOException, becomes Unknown.
     */
    fun toAppException(throwable: Throwable) = when(throwable) {
        is AppException -> throwable
        is UnknownHostException -> AppException.NetworkErrorUnknownHost()
        is TimeoutException, is SocketTimeoutException -> AppException.NetworkErrorTimeOut()
        else -> AppException.Unknown()
    }
}
