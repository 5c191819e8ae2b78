/*
 * Initialises the location updater after a permission request, but only when every requested
 * permission was granted.
 */
package telrirel.com.beautycard.utils

import androidx.activity.result.ActivityResultCallback
import com.gartetra.utils.LocationUpdater

class LocationPermissionCallback(private val locationUpdater: LocationUpdater) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result map also passes this check.
        if (result.values.all { it }) {
            locationUpdater.initialize()
        }
    }
}
