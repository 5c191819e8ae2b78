/*
 * Turns an AppException into text for the user. HTTP errors show their own message, and every
 * other case shows one generic string.
 */
package telrirel.com.beautycard.core.ui.composable.async

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import telrirel.com.beautycard.R
import telrirel.com.beautycard.domain.error.AppException

@Composable
fun getErrorMessage(exception: AppException): String {
    // The when has no else branch, so a new AppException subtype will not compile until it is
    // handled here.
    return when (exception) {
        is AppException.Unknown,
        is AppException.NetworkErrorTimeOut,
        is AppException.NetworkErrorUnknownHost -> stringResource(R.string.ErrorLayoutUnknown)
        is AppException.NetworkErrorHTTP -> exception.message ?: stringResource(R.string.ErrorLayoutUnknown)
    }
}
