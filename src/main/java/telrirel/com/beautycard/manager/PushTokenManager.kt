/*
 * Keeps a SHA-256 hash of the Firebase Cloud Messaging token and attaches it to session analytics
 * events. fetchPushToken requests the token asynchronously and stores its hash in hashedToken,
 * which trackSession later reads. A session tracked before that callback runs, or after a failed
 * fetch, sends an empty string.
 */
package telrirel.com.beautycard.manager

import com.google.firebase.messaging.FirebaseMessaging
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.analytics.ParametersKey

object PushTokenManager {
    private var hashedToken: String? = null

    fun hashToken(token: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8, so the same token always hashes to the same
            // 64-character hex string.
            digest.update(token.toByteArray())
            // Signum 1 keeps the digest positive, so the hex has no minus sign. Leading zeros
            // dropped by toString are padded back up to 64 characters.
            return BigInteger(1, digest.digest()).toString(16)
                .padStart(length = 64, padChar = '0')
        } catch (e: NoSuchAlgorithmException) {
            // Falls back to the unhashed token
        }

        return token
    }

    fun fetchPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A successful task with a null result leaves any earlier hash in place.
                val token = task.result ?: return@addOnCompleteListener

                hashedToken = hashToken(token)
            }
        }
    }

    fun trackSession(
        method: String,
        event: AnalyticsEvents = AnalyticsEvents.TRACK_SESSION,
        parameters: Map<ParametersKey, String?> = mapOf()
    ) {
        Analytics.trackAuthSession(
            event,
            hashedToken.orEmpty(),
            method,
            parameters
        )
    }
}
