/*
 * Pairs a product with its list of variant matrix entries as one immutable value.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

data class CollapsableSection(
    val currentProduct:Product,
    val variants:List<VariantMatrix>
)
