/*
 * Pairs a product with whether the user may currently pick it as a free sample.
 */
package telrirel.com.beautycard.main.tab.model

import com.gartetra.asw.consumer2.network.model.product.Product

data class FreeSampleProduct(
    val product: Product,
    val isSelectable: Boolean
)
