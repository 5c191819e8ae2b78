/*
 * Builds navigation requests for two actions leaving the look container screen: one to the welcome
 * graph and one to the product detail dialog. Callers use the companion factory functions, which
 * wrap their arguments in private value classes implementing NavDirections; the navigation
 * controller then reads actionId and arguments from them. Each class builds a fresh Bundle every
 * time arguments is read, and compares and hashes by all of its fields, so two requests holding
 * the same values are equal.
 */
package telrirel.com.beautycard.main.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class CartDirections {
    companion object Actions {
        /**
         * defaultRoot falls back to the welcome fragment id, so only closeOnCompletion has to be
         * given.
         */
        fun actionLookContainerFragmentToNavWelcome(closeOnCompletion: Boolean, defaultRoot: Int = R.id.welcomeFragment): NavDirections =
            ActionLookContainerFragmentToNavWelcome(closeOnCompletion, defaultRoot)

        /**
         * Every parameter has a default, so a bare call opens the dialog with startingFragment
         * "productDetail", an empty shop id and title, index 0 and the nullable fields left null.
         */
        fun actionLookContainerFragmentToProductDetailDialog(
            startingFragment: String = "productDetail",
            shopId: String = "",
            title: String = "",
            productCode: String? = null,
            productName: String? = null,
            journeyVariant: String? = null,
            index: Long = 0,
            type: String? = null
        ): NavDirections = ActionLookContainerFragmentToProductDetailDialog(
            startingFragment,
            shopId,
            title,
            productCode,
            productName,
            journeyVariant,
            index,
            type
        )
    }

    private class ActionLookContainerFragmentToNavWelcome(
        val closeOnCompletion: Boolean,
        val defaultRoot: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_lookContainerFragment_to_nav_welcome

        /**
         * A new Bundle is built on each access; the string keys are the names the destination
         * reads its arguments by, so renaming one here breaks that lookup.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("closeOnCompletion", this.closeOnCompletion)
            result.putInt("defaultRoot", this.defaultRoot)
            return result
        }

        override fun hashCode(): Int {
            // Fields are folded in declaration order with multiplier 31; for closeOnCompletion
            // true and defaultRoot 5 the hash is 31 * 1 + 5 = 36.
            var result = if (closeOnCompletion) 1 else 0
            result = 31 * result + defaultRoot
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class test, rather than an is check, stops any subclass from comparing
            // equal.
            if (other?.javaClass != javaClass) return false

            other as ActionLookContainerFragmentToNavWelcome

            if (closeOnCompletion != other.closeOnCompletion) return false
            if (defaultRoot != other.defaultRoot) return false

            return true
        }

        override fun toString(): String =
            "ActionLookContainerFragmentToNavWelcome(closeOnCompletion=$closeOnCompletion, defaultRoot=$defaultRoot)"
    }

    private class ActionLookContainerFragmentToProductDetailDialog(
        val startingFragment: String = "productDetail",
        val shopId: String = "",
        val title: String = "",
        val productCode: String? = null,
        val productName: String? = null,
        val journeyVariant: String? = null,
        val index: Long = 0,
        val type: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_lookContainerFragment_to_productDetailDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("startingFragment", this.startingFragment)
            result.putString("shopId", this.shopId)
            result.putString("title", this.title)
            // Nullable strings are stored even when null, so the key is present with a null value.
            result.putString("productCode", this.productCode)
            result.putString("productName", this.productName)
            result.putString("journeyVariant", this.journeyVariant)
            result.putLong("index", this.index)
            result.putString("type", this.type)
            return result
        }

        override fun hashCode(): Int {
            var result = startingFragment.hashCode()
            result = 31 * result + shopId.hashCode()
            result = 31 * result + title.hashCode()
            // A null field adds 0 to the running hash, matching equals, where two nulls compare
            // equal.
            result = 31 * result + (productCode?.hashCode() ?: 0)
            result = 31 * result + (productName?.hashCode() ?: 0)
            result = 31 * result + (journeyVariant?.hashCode() ?: 0)
            // Long.hashCode mixes the high and low 32 bits, so large index values still change the
            // result.
            result = 31 * result + index.hashCode()
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionLookContainerFragmentToProductDetailDialog

            // The same fields as in hashCode are compared, which keeps equal objects hashing
            // alike.
            if (startingFragment != other.startingFragment) return false
            if (shopId != other.shopId) return false
            if (title != other.title) return false
            if (productCode != other.productCode) return false
            if (productName != other.productName) return false
            if (journeyVariant != other.journeyVariant) return false
            if (index != other.index) return false
            if (type != other.type) return false

            return true
        }

        override fun toString(): String =
            "ActionLookContainerFragmentToProductDetailDialog(startingFragment=$startingFragment, shopId=$shopId" +
                ", title=$title, productCode=$productCode, productName=$productName, journeyVariant=$journeyVariant" +
                ", index=$index, type=$type)"
    }
}
