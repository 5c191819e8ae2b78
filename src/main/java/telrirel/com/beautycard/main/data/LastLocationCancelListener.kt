package telrirel.com.beautycard.main.data

import android.location.Location
import com.google.android.gms.tasks.d
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LastLocationCancelListener(
    private val continuation: CancellableContinuation<Location?>
) : d {

    override fun a() {
        // Resumes with null instead of cancelling, unlike SettingsCancelListener.
        continuation.resume(null)
    }
}
