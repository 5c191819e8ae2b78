package telrirel.com.beautycard.main.data

import com.google.android.gms.tasks.d
import kotlinx.coroutines.CancellableContinuation

class SettingsCancelListener(
    private val continuation: CancellableContinuation<Unit>
) : d {

    override fun a() {
        // The caller of checkLocationSettings fails with a CancellationException.
        continuation.cancel(null)
    }
}
