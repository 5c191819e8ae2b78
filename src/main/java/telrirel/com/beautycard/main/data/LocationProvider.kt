/*
 * Abstracts device location access: a one-shot last fix, a settings check, and a continuous stream
 * of updates.
 */
package telrirel.com.beautycard.main.data

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface LocationProvider {
    suspend fun getLastLocation(): Location?
    suspend fun checkLocationSettings()
    fun createLocationsFlow(): Flow<Location>
}
