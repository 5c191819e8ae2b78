/*
 * Pairs an optional swatch type with its string value.
 */
package telrirel.com.beautycard.main.product.variant

import com.gartetra.asw.consumer2.network.model.product.VariantSwatchType

data class VariantSwatchHolder(
    val type: VariantSwatchType?,
    val value: String
)
