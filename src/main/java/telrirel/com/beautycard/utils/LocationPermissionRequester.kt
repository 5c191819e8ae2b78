/*
 * Registers a fragment launcher for a permissions request and later launches it to request fine
 * location. requestPermission must run before launchLocationPermission.
 */
package telrirel.com.beautycard.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.gartetra.utils.LocationUpdater

class LocationPermissionRequester {

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    fun requestPermission(fragment: Fragment, locationUpdater: LocationUpdater) {
        // Each call replaces any launcher stored earlier.
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionCallback(locationUpdater)
        )
    }

    /**
     * If requestPermission has not run yet, the launcher is null and nothing happens.
     */
    fun launchLocationPermission() {
        permissionLauncher?.launch(
            arrayOf(
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )
    }
}
