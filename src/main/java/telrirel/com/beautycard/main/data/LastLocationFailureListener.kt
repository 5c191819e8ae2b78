/*
 * Turns a failed last-location task into a null result, the same outcome as cancellation, so
 * callers of getLastLocation see no location rather than an exception.
 */
package telrirel.com.beautycard.main.data

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LastLocationFailureListener(
    private val continuation: CancellableContinuation<Location?>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        //lets emulate cancellation scenario if any Exception occurs
        continuation.resume(null)
    }
}
