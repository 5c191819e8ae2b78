package telrirel.com.beautycard.main.data

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.b
import com.google.android.gms.location.i
import com.google.android.gms.location.m
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationProviderImpl(
    private val client: b,
    private val settingsClient: m
) : LocationProvider {

    // 102: balanced power accuracy
    private val locationRequest: LocationRequest = LocationRequest.a(10000L)
        .d(1000f)
        .e(102)
        .a()

    override suspend fun getLastLocation(): Location? {
        // Failure and cancellation both resume with null, so callers never see an exception here.
        return suspendCancellableCoroutine { continuation ->
            with(client.j()) {
                i(continuation::resume)
                f(LastLocationFailureListener(continuation))
                a(LastLocationCancelListener(continuation))
            }
        }
    }

    override suspend fun checkLocationSettings() {
        val settingsRequest = LocationSettingsRequest.a()
            .a(locationRequest)
            .c(true)
            .b()
        // Returns normally when settings are satisfied; throws LocationSettingsException when the
        // user can resolve them, otherwise the original failure.
        return suspendCancellableCoroutine { continuation ->
            settingsClient.h(settingsRequest).run {
                i { continuation.resume(Unit) }
                a(SettingsCancelListener(continuation))
                f(SettingsFailureListener(continuation))
            }
        }
    }

    override fun createLocationsFlow(): Flow<Location> = callbackFlow {
        val updatesListener = i {
            sendLocation(it)
        }
        // Updates are delivered on a Dispatchers.Default thread, not the main thread.
        client.g(locationRequest, Dispatchers.Default.asExecutor(), updatesListener)

        // Keeps the flow open until the collector cancels, then unregisters the listener so
        // updates stop.
        awaitClose {
            client.e(updatesListener)
        }
    }

    private fun ProducerScope<Location>.sendLocation(location: Location) {
        // trySend never suspends the listener thread; a location is dropped if the buffer is full.
        trySend(location)
    }
}
