/*
 * Registers this device for push messages with the Neolane service, optionally tied to a loyalty
 * card number. Creating an instance writes the integration key and both hosts into the shared
 * Neolane singleton, so an instance must exist before any registration. registerIfChanged skips
 * repeated card numbers and calls registerDevice, which fetches the Firebase Messaging token
 * asynchronously. handleFirebaseToken then sends the token, card number and fixed parameters
 * through NeolaneAsyncRunner, and loggingCallback only logs the outcome.
 */
package telrirel.com.beautycard.neolane

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.neolane.android.v1.Neolane
import com.neolane.android.v1.NeolaneAsyncRunner
import com.neolane.android.v1.NeolaneException
import java.io.IOException
import telrirel.com.beautycard.manager.ext.getAuthManager

class NeolaneRegistrar(
    val cIntegrationKey: String,
    val cMarketingHost: String,
    val cTrackingHost: String,
) {
    companion object {
        /**
         * One listener shared by every registration; it only writes debug logs, so callers never
         * learn of a failure.
         */
        val loggingCallback = object : NeolaneAsyncRunner.RequestListener {
            override fun onComplete(data: String?, additionalData: Any?) {
                Log.d("NeolaneUtils", "onComplete $data $additionalData")
            }

            override fun onNeolaneException(e: NeolaneException?, additionalData: Any?) {
                Log.d("NeolaneUtils", "onNeolaneException $e $additionalData")
            }

            override fun onIOException(e: IOException?, additionalData: Any?) {
                Log.d("NeolaneUtils", "onIOException$e $additionalData")
            }
        }

        private fun handleFirebaseToken(
            cardNumber: String?,
            context: Context,
            tokenTask: Task<String>,
        ) {
            // A failed or cancelled token task ends here: nothing is registered and nothing
            // retries.
            if (tokenTask.isSuccessful) {
                val firebaseToken = tokenTask.result
                Log.d("NeolaneUtils", "fireBaseToken received")
                val params = mapOf(
                    "appVersionString" to "6.12.4",
                    "appVersionCode" to 100818
                )
                Log.d(
                    "NeolaneUtils",
                    "registerDevice called with card number $cardNumber additionalParameters $params"
                )
                val config = Neolane.getInstance()
                val neoclient = NeolaneAsyncRunner(config)
                // A null card number is sent as an empty string, so the device is still registered
                // without a card.
                neoclient.registerDevice(
                    firebaseToken, cardNumber ?: "", params,
                    context,
                    loggingCallback
                )
            }
        }
    }

    init {
        // Initialize the Neolane service
        val config = Neolane.getInstance()
        config.setIntegrationKey(cIntegrationKey)
        config.setMarketingHost(cMarketingHost)
        config.setTrackingHost(cTrackingHost)
        Log.d(
            "NeolaneUtils",
            "Initialized with marketingHost: $cMarketingHost trackingHost: $cTrackingHost"
        )
    }

    /**
     * Starts as null, so a first registerIfChanged call with no card number compares null with
     * null and registers nothing.
     */
    var lastCardNumber: String? = null

    fun registerDevice(
        context: Context,
        cardNumber: String? = null
    ) {
        // Get Firebase token and register device
        FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
            handleFirebaseToken(cardNumber, context, tokenTask)
        }
    }

    fun registerIfChanged(
        context: Context,
        cardNumber: String? = getAuthManager().userLiveData.value?.loyaltyInformation?.cardNumber
    ) {
        val changed = lastCardNumber != cardNumber
        Log.d("NeolaneUtils", "registerIfChanged changed $changed $cardNumber")
        if (changed) {
            // Stored before the asynchronous token fetch finishes, so if that fetch fails, later
            // calls with the same number are skipped.
            lastCardNumber = cardNumber
            registerDevice(context, cardNumber)
        }
    }
}
