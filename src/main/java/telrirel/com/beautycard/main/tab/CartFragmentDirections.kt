/*
 * Builds the navigation actions that lead away from the cart screen, each pairing a destination
 * action id with any arguments that destination receives. Callers go through the companion
 * factories. Actions without arguments come back as plain ActionOnlyNavDirections. The store
 * availability and gift wrap actions use private data classes that pack their values into a Bundle
 * when arguments is read, so a new Bundle is made on each read and a type check failure shows up
 * only then.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable
import telrirel.com.beautycard.R

/**
 * The private constructor leaves the companion functions as the only way to obtain these actions.
 */
class CartFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same product and flag compare equal and share a
     * hash code.
     */
    private data class ActionCartFragmentToStoreAvailabilityFragment(
        val product: Product,
        val isFromSaveForLater: Boolean
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The choice between putParcelable and putSerializable is made at run time from
                // Product's class; if Product implements both, the Parcelable branch wins because
                // it is checked first.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    // Reached only when Product implements neither interface, so reading arguments
                    // fails instead of navigating without a product.
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The keys "product" and "isFromSaveForLater" are the names the destination reads
                // these arguments under.
                result.putBoolean("isFromSaveForLater", this.isFromSaveForLater)
                return result
            }

        override val actionId: Int = R.id.action_cartFragment_to_storeAvailabilityFragment
    }

    private data class ActionCartFragmentToGiftWrapFragment(
        val orderEntry: OrderEntry,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderEntry::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("orderEntry", this.orderEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderEntry::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("orderEntry", this.orderEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the store availability action, only the order entry is stored here, under
                // the key "orderEntry".
                return result
            }

        override val actionId: Int = R.id.action_cartFragment_to_giftWrapFragment
    }

    companion object {
        fun actionCheckoutInterstitialFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_checkoutInterstitialFragment)

        fun actionCheckoutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_checkoutFragment)

        fun actionPmedCheckoutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_pmedCheckoutFragment)

        fun actionCartProductValidationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_cartProductValidationFragment)

        fun actionStoreAvailabilityFragment(product: Product, isFromSaveForLater: Boolean): NavDirections =
            ActionCartFragmentToStoreAvailabilityFragment(product, isFromSaveForLater)

        fun actionGiftWrapFragment(orderEntry: OrderEntry): NavDirections =
            ActionCartFragmentToGiftWrapFragment(orderEntry)

        fun actionShowAllSaveForLaterItemsDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_showAllSaveForLaterItemsDialogFragment)

        fun actionWishlistFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cartFragment_to_wishlistFragment)
    }
}
