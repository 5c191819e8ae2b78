/*
 * Describes the single navigation step from the save-for-later items dialog to the store
 * availability screen. The companion factory builds a ToStoreAvailabilityAction, and navigation
 * reads its actionId and arguments when it runs the step. A new Bundle is built on every read of
 * arguments.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.R
import java.io.Serializable

class SaveForLaterDirections private constructor() {
    data class ToStoreAvailabilityAction(
        val product: Product,
        val isFromSaveForLater: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_showAllSaveForLaterItemsDialogFragment_to_storeAvailabilityFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The check runs against the Product class at run time. Parcelable wins if Product
            // implements both interfaces, Serializable is the fallback, and any other type throws
            // here instead of when the action is built.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ToStoreAvailabilityAction.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                putSerializable("product", this@ToStoreAvailabilityAction.product as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putBoolean("isFromSaveForLater", this@ToStoreAvailabilityAction.isFromSaveForLater)
        }

        override fun toString() =
            "ActionShowAllSaveForLaterItemsDialogFragmentToStoreAvailabilityFragment(product=$product" +
                    ", isFromSaveForLater=$isFromSaveForLater)"
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers just hand the result to navigation.
         */
        fun toStoreAvailabilityAction(product: Product, isFromSaveForLater: Boolean): NavDirections
                = ToStoreAvailabilityAction(product, isFromSaveForLater)
    }
}
