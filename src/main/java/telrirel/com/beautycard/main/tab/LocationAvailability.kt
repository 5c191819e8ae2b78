/*
 * Location availability flag plus an optional PendingIntent resolution, null by default.
 */
package telrirel.com.beautycard.main.tab

import android.app.PendingIntent

data class LocationAvailability(
  val isAvailable: Boolean = false,
  val resolution: PendingIntent? = null
)
