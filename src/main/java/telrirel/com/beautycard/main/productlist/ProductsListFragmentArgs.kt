/*
 * Rebuilds the products list arguments from a navigation Bundle. A key that is absent gets its
 * declared default, while a key that is present keeps its stored value even if that value is null.
 */
package telrirel.com.beautycard.main.productlist

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductsListFragmentArgs(
  val title: String? = "",
  val searchText: String? = "",
  val categoryCode: String? = "",
  val showMenu: Boolean = true,
  val type: String? = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductsListFragmentArgs {
      // The class loader is set on the bundle before any value is read, so unmarshalling uses the
      // application's class loader.
      bundle.classLoader = ProductsListFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = ""
      }
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        __searchText = bundle.getString("searchText")
      } else {
        __searchText = ""
      }
      val __categoryCode : String?
      if (bundle.containsKey("categoryCode")) {
        __categoryCode = bundle.getString("categoryCode")
      } else {
        __categoryCode = ""
      }
      val __showMenu : Boolean
      // getBoolean is read only when the key exists; otherwise showMenu takes its default of true.
      if (bundle.containsKey("showMenu")) {
        __showMenu = bundle.getBoolean("showMenu")
      } else {
        __showMenu = true
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = ""
      }
      return ProductsListFragmentArgs(__title, __searchText, __categoryCode, __showMenu, __type)
    }
  }
}
