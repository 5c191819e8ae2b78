/*
 * Rebuilds the checkout address list screen's arguments from a Bundle. Each absent key falls back
 * to its default: an empty title, or false for either flag.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutAddressesListFragmentArgs(
    val title: String = "",
    val isShippingAddress: Boolean = false,
    val isMarketplace: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic


        fun fromBundle(bundle: Bundle): CheckoutAddressesListFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = CheckoutAddressesListFragmentArgs::class.java.classLoader
            return CheckoutAddressesListFragmentArgs(
                title = if (bundle.containsKey("title")) {
                    // Only an absent title key gives the empty default. A title key that is
                    // present but holds null throws IllegalArgumentException instead of
                    // defaulting.
                    bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }, isShippingAddress = if (bundle.containsKey("isShippingAddress")) {
                    bundle.getBoolean("isShippingAddress")
                } else {
                    false
                }, isMarketplace = if (bundle.containsKey("isMarketplace")) {
                    bundle.getBoolean("isMarketplace")
                } else {
                    false
                }
            )
        }
}
}
