/*
 * Turns a cancelled settings-check task into cancellation of the waiting coroutine, so
 * checkLocationSettings throws CancellationException.
 */
package telrirel.com.beautycard.main.data

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

class SettingsCancelListener(
    private val continuation: CancellableContinuation<Unit>
) : OnCanceledListener {

    override fun onCanceled() {
        continuation.cancel(null)
    }
}
