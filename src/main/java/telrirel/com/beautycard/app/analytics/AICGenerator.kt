package telrirel.com.beautycard.app.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Util Object used to read the Advertising ID.
 */
object AICGenerator {
    /**
     * @param context Context
     * @return Advertising ID, or null if it could not be read
     */
    fun getAdvertiserId(context: Context): String? {
        // Any exception thrown while reading the identifier is caught and logged, so callers only
        // ever see a value or null, never an exception.
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null info object also yields null, the same result as a failed read.
            info?.id
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
