/*
 * Builds navigation requests from the home screen. Companion factory functions wrap their
 * arguments in small NavDirections classes. Each class gives the navigation library a fixed action
 * ID and an arguments Bundle. The classes compare and hash by their argument values, and toString
 * lists those values.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class HomeFragmentDirections {
  companion object {
    /**
     * Every parameter has a default, so callers pass only what they need. For example,
     * actionHomeToProductsList(searchText = "lip") gives an empty title, category and type, with
     * showMenu true. Null is also accepted and reaches the Bundle as null.
     */
    fun actionHomeToProductsList(
      title: String? = "",
      searchText: String? = "",
      categoryCode: String? = "",
      showMenu: Boolean = true,
      type: String? = ""
    ): NavDirections = ActionHomeToProductsList(title, searchText, categoryCode, showMenu, type)

    /**
     * Unlike the products-list factory, both arguments here are required and non-null.
     */
    fun actionHomeToOrderHistoryDetail(
      orderCode: String,
      orderType: String
    ): NavDirections = ActionHomeToOrderHistoryDetail(orderCode, orderType)

  }

  class ActionHomeToProductsList(
    val title: String? = "",

    val searchText: String? = "",

    val categoryCode: String? = "",

    val showMenu: Boolean = true,

    val type: String? = ""

  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_productsListFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read. Its keys are the argument names the receiving side
        // must look up.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("searchText", this.searchText)
        result.putString("categoryCode", this.categoryCode)
        result.putBoolean("showMenu", this.showMenu)
        result.putString("type", this.type)
        return result
      }

    /**
     * Value equality over all five arguments, where a null string equals only null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionHomeToProductsList) return false
      if (this.title != other.title) return false
      if (this.searchText != other.searchText) return false
      if (this.categoryCode != other.categoryCode) return false
      if (this.showMenu != other.showMenu) return false
      if (this.type != other.type) return false

      return true
    }

    override fun hashCode(): Int {
      // Uses the 31-multiplier scheme over the same fields as equals. A null string adds 0 and
      // showMenu adds 1 or 0, so equal objects hash alike.
      var result = this.title?.hashCode() ?: 0
      result = 31 * result + (this.searchText?.hashCode() ?: 0)
      result = 31 * result + (this.categoryCode?.hashCode() ?: 0)
      result = 31 * result + if (this.showMenu) 1 else 0
      result = 31 * result + (this.type?.hashCode() ?: 0)
      return result
    }

    override fun toString():
        String = "ActionHomeFragmentToProductsListFragment(title=${this.title}, searchText=${this.searchText}, categoryCode=${this.categoryCode}, showMenu=${this.showMenu}, type=${this.type})"
  }

  class ActionHomeToOrderHistoryDetail(
    val orderCode: String = "",

    val orderType: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_orderHistoryDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderCode", this.orderCode)
        result.putString("orderType", this.orderType)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionHomeToOrderHistoryDetail) return false
      if (this.orderCode != other.orderCode) return false
      if (this.orderType != other.orderType) return false

      return true
    }

    override fun hashCode(): Int {
      // Both fields are non-null, so no null fallback is needed.
      var result = this.orderCode.hashCode()
      result = 31 * result + this.orderType.hashCode()
      return result
    }

    override fun toString():
        String = "ActionHomeFragmentToOrderHistoryDetailFragment(orderCode=${this.orderCode}, orderType=${this.orderType})"
  }
}
