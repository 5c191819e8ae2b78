/*
 * Carries one navigation argument, the payment URL, and rebuilds it from a Bundle, rejecting a
 * value that is missing or null.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorldPayFragmentArgs(
    val paymentUrl: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WorldPayFragmentArgs {
            // The class loader is set before any value is read, so the bundle unpacks with this
            // class's loader.
            bundle.classLoader = WorldPayFragmentArgs::class.java.classLoader
            val __paymentUrl : String?
            if (bundle.containsKey("paymentUrl")) {
                __paymentUrl = bundle.getString("paymentUrl")
                if (__paymentUrl == null) {
                    throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
            }
            return WorldPayFragmentArgs(__paymentUrl)
        }
    }
}
