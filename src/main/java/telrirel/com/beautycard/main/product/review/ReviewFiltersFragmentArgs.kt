/*
 * Reads the applied review filters back from a navigation Bundle, where
 * ProductReviewFragmentDirections stores them with putParcelableArray under "appliedFilters".
 * fromBundle throws IllegalArgumentException when the key is missing or the array is null.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReviewFiltersFragmentArgs(
    val appliedFilters: Array<ReviewFilterData>
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFiltersFragmentArgs {
            bundle.classLoader = ReviewFiltersFragmentArgs::class.java.classLoader
            val __appliedFilters : Array<ReviewFilterData>?
            if (bundle.containsKey("appliedFilters")) {
                val p = bundle.getParcelableArray("appliedFilters")
                // Each Parcelable is cast to ReviewFilterData, so an element of any other type
                // throws ClassCastException. An empty array passes through as an empty array.
                __appliedFilters = p?.map { e -> e as ReviewFilterData }
                    ?.toTypedArray()
                if (__appliedFilters == null) {
                    throw IllegalArgumentException("Argument \"appliedFilters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appliedFilters\" is missing and does not have an android:defaultValue")
            }
            return ReviewFiltersFragmentArgs(__appliedFilters)
        }
    }
}
