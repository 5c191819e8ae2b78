/*
 * Picks a product's variants whose category is named exactly "Size", giving an empty list when the
 * matrix is null, and tests a variant's option code against a given code.
 */
package telrirel.com.beautycard.main.product.variant

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

fun Product.filterSizeVariants(): List<VariantMatrix> {
    val variants = variantMatrix?.filter { it.parentVariantCategory?.name == "Size" }
    return variants.orEmpty()
}

fun VariantMatrix.matchesProductCode(productCode: String): Boolean {
    return this.variantOption?.code == productCode
}
