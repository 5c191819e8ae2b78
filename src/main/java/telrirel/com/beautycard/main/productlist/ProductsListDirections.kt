/*
 * Defines the navigation actions that leave the products list: one back to the list itself, and
 * one each to the filters, sort and store-availability screens. Each action is a private data
 * class implementing NavDirections, created only through the companion factories. Its arguments
 * getter turns the fields into a Bundle under fixed keys. Model types are stored as Parcelable or
 * Serializable, whichever the class implements at runtime, and the getter throws if it implements
 * neither.
 */
package telrirel.com.beautycard.main.productlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.product.Facet
import com.gartetra.asw.consumer2.network.model.product.Product
import java.io.Serializable
import telrirel.com.beautycard.R

class ProductsListDirections private constructor() {
  /**
   * Navigates to the same destination with new list arguments. Its defaults match those that
   * ProductsListFragmentArgs uses when a key is absent.
   */
  private data class ActionProductsListFragmentSelf(
    public val title: String? = "",
    public val searchText: String? = "",
    public val categoryCode: String? = "",
    public val showMenu: Boolean = true,
    public val type: String? = ""
  ) : NavDirections {
    override public val actionId: Int = R.id.action_productsListFragment_self

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("searchText", this.searchText)
        result.putString("categoryCode", this.categoryCode)
        result.putBoolean("showMenu", this.showMenu)
        result.putString("type", this.type)
        return result
      }
  }

  private data class ActionProductsListFragmentToFiltersFragment(
    public val originalQuery: String?,
    public val categoryCode: String?,
    public val facets: Array<Facet>,
    public val sortType: SortType?
  ) : NavDirections {
    override public val actionId: Int = R.id.action_productsListFragment_to_filtersFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("originalQuery", this.originalQuery)
        result.putString("categoryCode", this.categoryCode)
        // Facet must be Parcelable for this call to compile, unlike SortType and Product, which
        // are checked at runtime.
        result.putParcelableArray("facets", this.facets)
        // The type check runs each time arguments is read, not at construction, so an unsupported
        // SortType fails at navigation. A null sortType is still stored under the chosen branch.
        if (Parcelable::class.java.isAssignableFrom(SortType::class.java)) {
          result.putParcelable("sortType", this.sortType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SortType::class.java)) {
          result.putSerializable("sortType", this.sortType as Serializable?)
        } else {
          throw UnsupportedOperationException(SortType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionProductsListFragmentToSortFragment(
    public val sortTypes: Array<SortType>
  ) : NavDirections {
    override public val actionId: Int = R.id.action_productsListFragment_to_sortFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Every SortType in the array is stored as a Parcelable array under "sortTypes".
        result.putParcelableArray("sortTypes", this.sortTypes)
        return result
      }
  }

  private data class ActionProductsListFragmentToStoreAvailabilityFragment(
    public val product: Product,
    public val isFromSaveForLater: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_productsListFragment_to_storeAvailabilityFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          // The product is non-null, so the cast never yields null; the stored value depends on
          // Product's runtime interfaces.
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isFromSaveForLater defaults to false when the factory caller omits it.
        result.putBoolean("isFromSaveForLater", this.isFromSaveForLater)
        return result
      }
  }

  companion object {
    public fun actionProductsListFragmentSelf(
      title: String? = "",
      searchText: String? = "",
      categoryCode: String? = "",
      showMenu: Boolean = true,
      type: String? = ""
    ): NavDirections = ActionProductsListFragmentSelf(title, searchText, categoryCode, showMenu,
        type)

    public fun actionProductsListFragmentToFiltersFragment(
      originalQuery: String?,
      categoryCode: String?,
      facets: Array<Facet>,
      sortType: SortType?
    ): NavDirections = ActionProductsListFragmentToFiltersFragment(originalQuery, categoryCode, facets, sortType)

    /**
     * No defaults apply here, so the caller must supply the full sort list.
     */
    public fun actionProductsListFragmentToSortFragment(sortTypes: Array<SortType>): NavDirections =
        ActionProductsListFragmentToSortFragment(sortTypes)

    public fun actionProductsListFragmentToStoreAvailabilityFragment(product: Product,
        isFromSaveForLater: Boolean = false): NavDirections =
        ActionProductsListFragmentToStoreAvailabilityFragment(product, isFromSaveForLater)
  }
}
