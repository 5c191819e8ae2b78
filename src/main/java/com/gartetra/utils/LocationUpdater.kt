/*
 * Tracks the device location through the fused location client and reports only large moves to
 * locationUpdated. initialize first asks for the last known location, then starts periodic
 * high-accuracy updates. Both sources feed onNewLocation, which keeps lastLocation as the
 * reference point. Updates continue until stopUpdates removes the same callback object, and
 * startUpdates can register it again.
 */
package com.gartetra.utils

import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationUpdater(
    context: Context,
    private val locationUpdated: (location: Location?, exception: Exception?) -> Unit
) {

    companion object {
        const val LOG_PRIORITY = 8
    }

    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private var updateIntervalMillis: Long = 10 * 1000
    private var fastestIntervalMillis: Long = 5 * 1000

    private var lastLocation: Location? = null

    /**
     * Batched results are handled in order, so each fix is compared with the reference left by the
     * one before it.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            log(Log.DEBUG, "Called onLocationResult")

            locationResult.locations.forEach {
                log(Log.DEBUG, "Updated location $it")
                onNewLocation(it)
            }
        }
    }

    fun getLastLocation(): Location? = lastLocation

    fun initialize() {
        log(Log.DEBUG, "LocationUpdater initialized")

        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            onNewLocation(location)

            log(Log.DEBUG, "Current location $location")
        }.addOnFailureListener {
            // A failure is reported with a null location and the exception; the periodic updates
            // are still requested afterwards.
            locationUpdated(null, it)

            log(
                Log.ERROR,
                "Exception trying to get last known location ${it.message}"
            )
        }

        startUpdates()
    }

    @Suppress("SameParameterValue")
    private fun log(priority: Int, message: String) {
        if (Log.DEBUG == priority) {
            Log.d("LocationUpdater", message)
        } else if (Log.ERROR == priority) {
            Log.e("LocationUpdater", message)
        }
    }

    fun startUpdates() {
        log(Log.DEBUG, "Called startUpdates")

        // Asks for fixes about every 10 s and at most every 5 s, delivered on the main thread's
        // looper.
        fusedLocationClient.requestLocationUpdates(
            LocationRequest.create().setInterval(updateIntervalMillis)
                .setFastestInterval(fastestIntervalMillis)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    fun stopUpdates() {
        log(Log.DEBUG, "Called stopUpdated")

        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun onNewLocation(location: Location?) {
        // Distance in metres to the reference point; it is 0 when either location is null.
        val distance = lastLocation?.let {
            location?.let { newLocation ->
                it.distanceTo(newLocation)
            } ?: 0F
        } ?: 0F

        // While lastLocation is null, every call reports, null fixes included. After that, a fix
        // is reported only when it is more than 100 m from the last reported one: a fix 80 m away
        // is dropped, while a fix 150 m away is reported and becomes the new reference.
        if (lastLocation == null || distance > 100F) {
            lastLocation = location

            locationUpdated(location, null)
        }
    }
}
