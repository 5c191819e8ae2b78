/*
 * Reads the required consignmentCode from a navigation Bundle; both a missing key and a null value
 * stop construction with an IllegalArgumentException.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the review seller screen; consignmentCode is required.
 */
data class ReviewSellerFragmentArgs(
    val consignmentCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewSellerFragmentArgs {
            // The class loader is set before anything is read, so values stored in the bundle
            // resolve against this app's classes.
            bundle.setClassLoader(ReviewSellerFragmentArgs::class.java.classLoader)
            val __consignmentCode : String?
            if (bundle.containsKey("consignmentCode")) {
                __consignmentCode = bundle.getString("consignmentCode")
                // A present key with a null value is rejected just like a missing key, only with a
                // different message.
                if (__consignmentCode == null) {
                    throw IllegalArgumentException("Argument \"consignmentCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consignmentCode\" is missing and does not have an android:defaultValue")
            }
            return ReviewSellerFragmentArgs(__consignmentCode)
        }
    }
}
