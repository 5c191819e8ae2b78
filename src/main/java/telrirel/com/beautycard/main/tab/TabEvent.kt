/*
 * Events raised from tab content. Plain objects such as Search, Reload, ScrollTop and ShowFilter
 * are bare signals. The classes carry products, URLs, order codes, addresses or numbers.
 */
package telrirel.com.beautycard.main.tab

import com.gartetra.asw.consumer2.network.model.product.Product

sealed class TabEvent {

  object Search : TabEvent()

  object Reload : TabEvent()

  /**
   * The index is nullable, so a product may be reported without a position.
   */
  class ProductAtIndex(val product: Product, val index: Int?) :
      TabEvent()

  class ProductTapped(val product: Product) : TabEvent()

  class ProductLongPressed(val product: Product) : TabEvent()

  class GoHome(val homeId: String? = null) : TabEvent()

  class WebPage(val url: String) : TabEvent()

  class OrderOpened(val orderCode: String) : TabEvent()

  class LinkClicked(val name: String, val url: String?) : TabEvent()

  class MapRequested(val address: String) : TabEvent()

  class CallRequested(val number: String) : TabEvent()

  class IndexedProducts(
    val indexedProducts: List<Pair<Product, Int>>
  ) : TabEvent()

  object ScrollTop : TabEvent()

  object ShowFilter : TabEvent()
}
