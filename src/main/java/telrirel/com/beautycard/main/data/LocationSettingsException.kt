/*
 * Carries an optional intent that lets the user resolve failed location settings.
 */
package telrirel.com.beautycard.main.data

import android.app.PendingIntent

class LocationSettingsException(
        val resolution: PendingIntent?
) : RuntimeException()
