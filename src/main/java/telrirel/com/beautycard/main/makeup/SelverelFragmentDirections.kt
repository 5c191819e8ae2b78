/*
 * Builds the NavDirections a caller passes to navigate from the Selverel screen to four places:
 * the welcome graph, a product detail dialog, the cart container and the look container. Each
 * companion factory fills in defaults and returns either a private data class or, for the cart, an
 * ActionOnlyNavDirections. In each data class, actionId names the navigation action, and the
 * arguments getter packs the fields into a new Bundle on every read. The constructor is private,
 * so the outer class is never created and callers use only the companion functions.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class SelverelFragmentDirections private constructor() {
    /**
     * openMainNav defaults to false and defaultRoot defaults to the welcome fragment id, so a
     * caller who passes only closeOnCompletion still gets all three keys written.
     */
    private data class ActionSelverelFragmentToNavWelcome(
        val closeOnCompletion: Boolean,
        val openMainNav: Boolean = false,
        val defaultRoot: Int = R.id.welcomeFragment
    ) : NavDirections {
        override val actionId: Int = R.id.action_selverelFragment_to_nav_welcome

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("closeOnCompletion", this.closeOnCompletion)
            result.putBoolean("openMainNav", this.openMainNav)
            result.putInt("defaultRoot", this.defaultRoot)
            return result
        }
    }

    private data class ActionSelverelFragmentToProductDetailDialog(
        val productCode: String,
        val startingFragment: String = "productDetail",
        val shopId: String = "",
        val title: String = "",
        val productName: String? = null,
        val journeyVariant: String? = null,
        val index: Long = 0,
        val type: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_selverelFragment_to_productDetailDialog

        /**
         * Every field is written even when it is null or left at its default, so the receiver
         * always finds all eight keys, and nullable strings are stored as null values rather than
         * left out.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productCode", this.productCode)
            result.putString("startingFragment", this.startingFragment)
            result.putString("shopId", this.shopId)
            result.putString("title", this.title)
            result.putString("productName", this.productName)
            result.putString("journeyVariant", this.journeyVariant)
            result.putLong("index", this.index)
            result.putString("type", this.type)
            return result
        }
    }

    private data class ActionSelverelFragmentToLookContainerFragment(
        val productIds: Array<String>,
        val lookId: String?,
        val journeyVariant: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_selverelFragment_to_lookContainerFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putStringArray("productIds", this.productIds)
            result.putString("lookId", this.lookId)
            result.putString("journeyVariant", this.journeyVariant)
            return result
        }

        /**
         * A data class compares arrays by reference, so equals compares productIds element by
         * element; two directions built from separate arrays holding the same ids are then equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSelverelFragmentToLookContainerFragment) return false
            if (!productIds.contentEquals(other.productIds)) return false
            if (lookId != other.lookId) return false
            if (journeyVariant != other.journeyVariant) return false
            return true
        }

        /**
         * Mirrors equals, so equal objects hash the same. It starts from the array's content hash
         * h and folds in each string with 31 * result + hash, using 0 for null; with lookId and
         * journeyVariant both null the result is 31 * (31 * h).
         */
        override fun hashCode(): Int {
            var result = productIds.contentHashCode()
            result = 31 * result + (lookId?.hashCode() ?: 0)
            result = 31 * result + (journeyVariant?.hashCode() ?: 0)
            return result
        }
    }

    companion object {
        fun actionSelverelFragmentToNavWelcome(
            closeOnCompletion: Boolean,
            openMainNav: Boolean = false,
            defaultRoot: Int = R.id.welcomeFragment
        ): NavDirections = ActionSelverelFragmentToNavWelcome(closeOnCompletion, openMainNav, defaultRoot)

        fun actionSelverelFragmentToProductDetailDialog(
            productCode: String,
            startingFragment: String = "productDetail",
            shopId: String = "",
            title: String = "",
            productName: String? = null,
            journeyVariant: String? = null,
            index: Long = 0,
            type: String? = null,
        ): NavDirections = ActionSelverelFragmentToProductDetailDialog(
            productCode, startingFragment, shopId, title, productName, journeyVariant, index, type
        )

        /**
         * The cart takes no arguments, so ActionOnlyNavDirections carries only the action id and
         * an empty Bundle.
         */
        fun actionSelverelFragmentToCartContainerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selverelFragment_to_cartContainerFragment)

        fun actionSelverelFragmentToLookContainerFragment(
            productIds: Array<String>,
            lookId: String?,
            journeyVariant: String?
        ): NavDirections = ActionSelverelFragmentToLookContainerFragment(productIds, lookId, journeyVariant)
    }
}
