/*
 * Rebuilds the sort-type argument for the review-sort screen from a navigation Bundle, matching
 * how ProductReviewFragmentDirections writes "sortType". fromBundle throws
 * IllegalArgumentException for a missing key or a null value, and UnsupportedOperationException
 * when SortTypesReview is neither Parcelable nor Serializable.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReviewSortFragmentArgs(
    val sortType: SortTypesReview
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewSortFragmentArgs {
            // Setting the class loader lets a Parcelable or Serializable value be unpacked with
            // this app's classes.
            bundle.classLoader = ReviewSortFragmentArgs::class.java.classLoader
            val __sortType : SortTypesReview?
            if (bundle.containsKey("sortType")) {
                // Either stored form is read with the untyped Bundle.get, so one cast covers both.
                // The class check only confirms that a supported form could have been written.
                if (Parcelable::class.java.isAssignableFrom(SortTypesReview::class.java) ||
                        Serializable::class.java.isAssignableFrom(SortTypesReview::class.java)) {
                    __sortType = bundle.get("sortType") as SortTypesReview?
                } else {
                    throw UnsupportedOperationException(SortTypesReview::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sortType == null) {
                    throw IllegalArgumentException("Argument \"sortType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sortType\" is missing and does not have an android:defaultValue")
            }
            return ReviewSortFragmentArgs(__sortType)
        }
    }
}
