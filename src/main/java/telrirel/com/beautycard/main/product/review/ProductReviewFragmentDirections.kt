/*
 * Builds the three navigation actions that leave the product-review screen; each pairs a fixed
 * action id with a Bundle built from its data fields. The companion factories return them as
 * NavDirections. The receiving screens' Args classes read the same keys back ("productCode" in
 * AddReviewFragmentArgs, "sortType" in ReviewSortFragmentArgs, "appliedFilters" in
 * ReviewFiltersFragmentArgs), so key names must match on both sides.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import telrirel.com.beautycard.R

class ProductReviewFragmentDirections {
    data class ActionProductReviewFragmentToAddReviewFragment(
        val productCode: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_productReviewFragment_to_addReviewFragment

        /**
         * A new Bundle is built on every read. Its "productCode" key is the one
         * AddReviewFragmentArgs.fromBundle requires.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productCode", this.productCode)
                return result
            }
    }

    data class ActionProductReviewFragmentToReviewSortFragment(
        val sortType: SortTypesReview
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_productReviewFragment_to_reviewSortFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The write method is chosen by a class check at run time. A Parcelable type goes
                // through putParcelable; otherwise a Serializable type goes through
                // putSerializable, which a Kotlin enum would take. Any other type throws when the
                // bundle is built, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(SortTypesReview::class.java)) {
                    result.putParcelable("sortType", this.sortType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SortTypesReview::class.java)) {
                    result.putSerializable("sortType", this.sortType as Serializable)
                } else {
                    throw UnsupportedOperationException(SortTypesReview::class.java.name +
                       " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Because this data class holds an Array, its equals and hashCode compare the array by
     * reference, not by its contents.
     */
    data class ActionProductReviewFragmentToReviewFiltersFragment(
        val appliedFilters: Array<ReviewFilterData>
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_productReviewFragment_to_reviewFiltersFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Storing the array as Parcelables requires ReviewFilterData to be Parcelable.
                // ReviewFiltersFragmentArgs casts each element back on the receiving side.
                result.putParcelableArray("appliedFilters", this.appliedFilters)
                return result
            }
    }

    companion object {
        fun actionProductReviewToAddReview(productCode: String): NavDirections =
            ActionProductReviewFragmentToAddReviewFragment(productCode)

        fun actionToReviewSort(sortType: SortTypesReview): NavDirections =
            ActionProductReviewFragmentToReviewSortFragment(sortType)

        fun actionToReviewFilters(appliedFilters: Array<ReviewFilterData>): NavDirections =
            ActionProductReviewFragmentToReviewFiltersFragment(appliedFilters)
    }
}
