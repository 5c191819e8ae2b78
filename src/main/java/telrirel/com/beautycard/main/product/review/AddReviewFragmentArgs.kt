/*
 * Holds the single productCode argument for the add-review screen and rebuilds it from a
 * navigation Bundle. fromBundle throws IllegalArgumentException when the key is absent or holds
 * null, so every instance it returns carries a non-null code.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddReviewFragmentArgs(
    val productCode: String
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReviewFragmentArgs {
            // The class loader is set before any read so that values unpacked from the bundle
            // resolve against this app's classes.
            bundle.classLoader = AddReviewFragmentArgs::class.java.classLoader
            val __productCode : String?
            if (bundle.containsKey("productCode")) {
                __productCode = bundle.getString("productCode")
                if (__productCode == null) {
                    throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            return AddReviewFragmentArgs(__productCode)
        }
    }
}
