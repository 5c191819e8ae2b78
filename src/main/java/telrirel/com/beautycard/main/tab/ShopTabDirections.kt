/*
 * Holds the navigation steps that leave the shop tab: one to a category detail screen and one to a
 * products list screen. Each step is a data class whose actionId names the navigation action and
 * whose arguments getter packs its fields into a new Bundle. The companion functions are the entry
 * points that build them.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.navigation.NavigationCategoryHierarchy
import telrirel.com.beautycard.R
import java.io.Serializable

class ShopTabDirections private constructor() {
    data class ToCategoryDetailAction(
        val category: NavigationCategoryHierarchy
    ) : NavDirections {
        override val actionId: Int = R.id.action_shopFragment_to_categoryDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The category is stored as Parcelable when its class implements Parcelable, and
            // otherwise as Serializable. The check is made on the declared class, not on the
            // instance.
            if (Parcelable::class.java.isAssignableFrom(NavigationCategoryHierarchy::class.java)) {
                putParcelable("category", this@ToCategoryDetailAction.category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationCategoryHierarchy::class.java)) {
                putSerializable("category", this@ToCategoryDetailAction.category as Serializable)
            } else {
                // This only fails when arguments is read, not when the action is built.
                throw UnsupportedOperationException(
                    NavigationCategoryHierarchy::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        override fun toString() = "ActionShopFragmentToCategoryDetailFragment(category=$category)"
    }

    /**
     * Every field has a default, so a caller can pass only searchText, for example. The other
     * strings then go in as empty strings and showMenu goes in as true.
     */
    data class ToProductsListAction(
        val title: String? = "",
        val searchText: String? = "",
        val categoryCode: String? = "",
        val showMenu: Boolean = true,
        val type: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_shopFragment_to_productsListFragment

        override val arguments: Bundle get() = Bundle().apply {
            // putString accepts null, so a null field is written as a null entry under its key
            // rather than left out.
            putString("title", this@ToProductsListAction.title)
            putString("searchText", this@ToProductsListAction.searchText)
            putString("categoryCode", this@ToProductsListAction.categoryCode)
            putBoolean("showMenu", this@ToProductsListAction.showMenu)
            putString("type", this@ToProductsListAction.type)
        }

        override fun toString() =
            "ActionShopFragmentToProductsListFragment(title=$title, searchText=$searchText, " +
                    "categoryCode=$categoryCode, showMenu=$showMenu, type=$type)"
    }

    companion object {
        fun toCategoryDetailAction(category: NavigationCategoryHierarchy): NavDirections
                = ToCategoryDetailAction(category)

        /**
         * The defaults repeat those of ToProductsListAction, so a call with no arguments gives the
         * same action as the data class's own defaults.
         */
        fun toProductsListAction(
            title: String? = "",
            searchText: String? = "",
            categoryCode: String? = "",
            showMenu: Boolean = true,
            type: String? = ""
        ): NavDirections = ToProductsListAction(title, searchText, categoryCode, showMenu, type)
    }
}
