/*
 * Reads the delivery methods screen's isMarketplace flag from a Bundle and defaults it to false
 * when the key is absent.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryMethodsFragmentArgs(
    val isMarketplace: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic


        fun fromBundle(bundle: Bundle): DeliveryMethodsFragmentArgs {
            bundle.classLoader = DeliveryMethodsFragmentArgs::class.java.classLoader
            return DeliveryMethodsFragmentArgs(
                isMarketplace = if (bundle.containsKey("isMarketplace")) {
                    // A stored false and a missing key both end up as false.
                    bundle.getBoolean("isMarketplace")
                } else {
                    false
                }
            )
        }
}
}
