/*
 * Closed set of main-tab events. Objects carry no data, while classes carry the product, order
 * code, URL, address, number or link name they need. Because the class is sealed, a when over it
 * can be exhaustive. Only NamedLink allows a null URL.
 */
package telrirel.com.beautycard.main.tab

import com.gartetra.asw.consumer2.network.model.product.Product

sealed class MainTabEvent {
  object Back : MainTabEvent()

  object Logout : MainTabEvent()

  object Login : MainTabEvent()

  object Retry : MainTabEvent()

  object Refresh : MainTabEvent()

  object ClearCart : MainTabEvent()

  class ProductSelected(val product: Product) : MainTabEvent()

  class ProductAdded(val product: Product) : MainTabEvent()

  class OpenOrder(val orderCode: String) : MainTabEvent()

  class OpenUrl(val url: String) : MainTabEvent()

  class OpenMap(val address: String) : MainTabEvent()

  class CallNumber(val number: String) : MainTabEvent()

  class NamedLink(val name: String, val url: String?) : MainTabEvent()
}
