/*
 * Rebuilds the marketplace detail screen's navigation arguments from a Bundle. productCode must be
 * present and non-null, while shopId and title fall back to an empty string when their keys are
 * absent.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.os.Bundle
import androidx.navigation.NavArgs

data class MarketplaceDetailFragmentArgs(
    val productCode: String,
    val shopId: String?,
    val title: String?
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceDetailFragmentArgs {
            bundle.classLoader = MarketplaceDetailFragmentArgs::class.java.classLoader

            // An absent key gives an empty string, but a key that is present with a null value
            // keeps null, so either can reach the fragment.
            val shopIdStr = if (!bundle.containsKey("shopId")) {
                ""
            } else {
                bundle.getString("shopId")
            }
            // A missing key and a null value throw separately, so both cases fail before any args
            // object is built.
            if (!bundle.containsKey("productCode")) {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            val productCodeStr = bundle.getString("productCode")
                ?: throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
            val titleStr = if (!bundle.containsKey("title")) {
                ""
            } else {
                bundle.getString("title")
            }

            return MarketplaceDetailFragmentArgs(productCodeStr, shopIdStr, titleStr)
        }
    }
}
