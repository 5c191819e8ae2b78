/*
 * Carries products for an event, either one product with an optional index or a list of
 * product-index pairs.
 */
package telrirel.com.beautycard.main.tab

import com.gartetra.asw.consumer2.network.model.product.Product

sealed class ProductEvent {
    class ProductAtIndex(val product: Product, val index: Int?) : ProductEvent()
    class IndexedProducts(val indexedProducts: List<Pair<Product, Int?>>) : ProductEvent()
}
