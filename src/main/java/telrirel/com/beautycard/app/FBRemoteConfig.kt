package telrirel.com.beautycard.app

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

/**
 * Singleton class for managing Firebase Remote Config.
 */
class FBRemoteConfig {

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        // Configure Remote Config settings
        val configSettings = remoteConfigSettings {
            // Cached values are reused within this interval, so repeat fetches inside an hour
            // don't reach the server.
            minimumFetchIntervalInSeconds = 3600 // 1 hour
        }
        // The returned task is not awaited.
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Fetches and activates the latest values from Firebase Remote Config.
     *
     * @param onComplete Optional callback to handle completion of the operation.
     *                   The callback receives a [Task] indicating the success or failure of the fetch.
     */
    fun fetchAndActivate(onComplete: ((Task<Boolean>) -> Unit)? = null) {
        // The callback runs before the log line; getters see new values only after activation
        // succeeds.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean> ->
            onComplete?.invoke(task)
            Log.d(TAG, "Load completed " + task.isSuccessful)
        }
    }

    /**
     * Checks if the app should show a short product promo.
     *
     * @return `true` if the product promo text is "short", `false` otherwise.
     */
    val isShortProductPromo: Boolean
        get() {
            // Exact, case-sensitive match; any other value, including an unset key, gives false.
            val value = remoteConfig.getString(PRODUCT_PROMO_TEXT)
            return value == SHORT
        }

    companion object {
        private const val PRODUCT_PROMO_TEXT = "product_promo_text"
        private const val SHORT = "short"
        private const val CART_ITEM_REMOVE = "cart_item_remove"
        private const val TAG = "FirebaseRemoteConfig"

        /**
         * Created when the companion is first loaded, so init runs once per process.
         */
        private val instance = FBRemoteConfig()

        fun getInstance(): FBRemoteConfig {
            return instance
        }
    }

    /**
     * Checks if the cart item remove button should be a trash button.
     *
     * @return `true` if the cart item remove button is a trash button, `false` otherwise.
     */
    val isTrashButtonRemove: Boolean
        get() {
            val value = remoteConfig.getString(CART_ITEM_REMOVE)
            // Exact match only; every other value gives false.
            return value == "trash_button"
        }
}
