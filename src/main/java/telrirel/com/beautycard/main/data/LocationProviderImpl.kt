/*
 * Bridges the Play services fused location and settings clients into coroutines. Each one-shot
 * call wraps a Task in suspendCancellableCoroutine and attaches success, failure and cancel
 * listeners, each of which completes the continuation. The update stream uses callbackFlow to
 * register a listener and unregister it when collection stops. One shared locationRequest drives
 * both the settings check and the update stream, so the settings that are checked match what the
 * stream later requests.
 */
package telrirel.com.beautycard.main.data

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.SettingsClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationProviderImpl(
    private val client: FusedLocationProviderClient,
    private val settingsClient: SettingsClient
) : LocationProvider {

    // 102: balanced power accuracy
    private val locationRequest: LocationRequest = LocationRequest.Builder(10000L)
        .setMinUpdateDistanceMeters(1000f)
        .setPriority(102)
        .build()

    override suspend fun getLastLocation(): Location? {
        return suspendCancellableCoroutine { continuation ->
            with(client.lastLocation) {
                // A successful task can still deliver null when the device has no cached fix, and
                // that null is passed straight to the caller.
                addOnSuccessListener(continuation::resume)
                addOnFailureListener(LastLocationFailureListener(continuation))
                addOnCanceledListener(LastLocationCancelListener(continuation))
            }
        }
    }

    override suspend fun checkLocationSettings() {
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
        // Returns normally on success. A failure is thrown to the caller, as
        // LocationSettingsException when the user can resolve it. A cancelled task cancels the
        // caller's coroutine.
        return suspendCancellableCoroutine { continuation ->
            settingsClient.checkLocationSettings(settingsRequest).run {
                addOnSuccessListener { continuation.resume(Unit) }
                addOnCanceledListener(SettingsCancelListener(continuation))
                addOnFailureListener(SettingsFailureListener(continuation))
            }
        }
    }

    override fun createLocationsFlow(): Flow<Location> = callbackFlow {
        val updatesListener = LocationListener {
            sendLocation(it)
        }
        // Callbacks run on the Default dispatcher's executor, not the main thread.
        client.requestLocationUpdates(locationRequest, Dispatchers.Default.asExecutor(), updatesListener)

        // Keeps the flow open until the collector cancels it. Removing the listener there stops
        // the client from delivering locations into a closed channel.
        awaitClose {
            client.removeLocationUpdates(updatesListener)
        }
    }

    /**
     * trySend never blocks the callback thread, so a location is dropped when the channel buffer
     * is full or closed.
     */
    private fun ProducerScope<Location>.sendLocation(location: Location) {
        trySend(location)
    }
}
