/*
 * Turns a cancelled last-location task into a null result, so a coroutine suspended in
 * getLastLocation resumes instead of waiting forever.
 */
package telrirel.com.beautycard.main.data

import android.location.Location
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LastLocationCancelListener(
    private val continuation: CancellableContinuation<Location?>
) : OnCanceledListener {

    override fun onCanceled() {
        continuation.resume(null)
    }
}
