/*
 * Builds the navigation action from the category detail screen to the products list.
 * ToProductsListAction carries five arguments and turns them into a Bundle, while the outer class
 * cannot be created and only hosts the companion builder, whose defaults match the data class.
 */
package telrirel.com.beautycard.main.categories

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class CategoryDetailDirections private constructor() {
  data class ToProductsListAction(
    val title: String? = "",
    val searchText: String? = "",
    val categoryCode: String? = "",
    val showMenu: Boolean = true,
    val type: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_categoryDetailFragment_to_productsListFragment

    /**
     * Each read builds a new Bundle keyed by argument name. A null passed for a string is stored
     * as null, because the "" defaults apply only when an argument is left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("searchText", this.searchText)
        result.putString("categoryCode", this.categoryCode)
        result.putBoolean("showMenu", this.showMenu)
        result.putString("type", this.type)
        return result
      }

    override fun toString(): String =
      "ActionCategoryDetailFragmentToProductsListFragment(title=$title, searchText=$searchText, categoryCode=$categoryCode, showMenu=$showMenu, type=$type)"
  }

  companion object {
    fun actionToProductsList(
      title: String? = "",
      searchText: String? = "",
      categoryCode: String? = "",
      showMenu: Boolean = true,
      type: String? = ""
    ): NavDirections = ToProductsListAction(title, searchText, categoryCode, showMenu, type)
  }
}
