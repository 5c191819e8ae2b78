/*
 * Maps a failed location settings check onto the waiting coroutine, keeping failures the user can
 * resolve apart from all others.
 */
package telrirel.com.beautycard.main.data

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SettingsFailureListener(
    private val continuation: CancellableContinuation<Unit>,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        val rae = exception as? ResolvableApiException
        // RESOLUTION_REQUIRED becomes LocationSettingsException carrying the resolution intent,
        // which is null if the exception is not a ResolvableApiException. Any other failure,
        // including other ApiException codes, reaches the caller unchanged.
        if (exception is ApiException && exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            return continuation.resumeWithException(LocationSettingsException(rae?.resolution))
        }

        continuation.resumeWithException(exception)
    }
}
