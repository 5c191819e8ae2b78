/*
 * Defines the app's error kinds as a closed Throwable hierarchy, so handlers can match them
 * exhaustively.
 */
package telrirel.com.beautycard.domain.error

sealed class AppException: Throwable() {
    data class NetworkErrorHTTP(val errorMessage: String?) : AppException()

    class NetworkErrorTimeOut : AppException()

    class NetworkErrorUnknownHost : AppException()

    class Unknown: AppException()
}
