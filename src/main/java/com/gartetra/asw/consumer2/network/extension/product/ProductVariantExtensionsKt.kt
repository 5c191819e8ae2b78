/*
 * Extension helpers that pick a product's variant data out of nested, nullable option and matrix
 * lists, returning null or a fallback as soon as any link in the chain is missing.
 * defaultVariantOption feeds findSelectedVariantMatrix, whose VariantMatrix result can then give
 * an image or a category name.
 */
package com.gartetra.asw.consumer2.network.extension.product

import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import com.gartetra.asw.consumer2.network.model.product.VariantOption

/**
 * Splits the category code on commas and keeps the first part, so "red,large" gives "red"; a null
 * category or code gives null.
 */
fun VariantMatrix.getFirstVariantCode(): String? =
    this.variantValueCategory?.code?.split(",")?.getOrNull(0)

val Product.defaultVariantOption: VariantOption?
    get() {
        val baseOption = this.baseOptions?.getOrNull(0)
        // A selected option on the first base option wins; otherwise the first listed option of
        // that base option is used.
        return baseOption?.selected ?: baseOption?.options?.getOrNull(0)
    }

fun Product.findSelectedVariantMatrix(): VariantMatrix? {
        val selectedCode = this.defaultVariantOption?.code
        return this.variantMatrix?.firstOrNull { it.variantOption?.code == selectedCode }
    }

fun VariantMatrix.getVariantImage(): ImageResource? =
    this.variantOption?.variantOptionQualifiers
        ?.getOrNull(0)
        ?.image

fun Product.getVariantName(): String? {
        val selectedCode = this.code
        // The match is made on the product's own code rather than the default option's code; when
        // no matrix entry matches, the first variant value category's name is used instead.
        val matchingMatrix = this.variantMatrix?.firstOrNull {
            it.variantOption?.code == selectedCode
        }
        return matchingMatrix?.getVariantCategoryName()
            ?: this.variantValueCategories?.getOrNull(0)?.name
    }

fun VariantMatrix.getVariantCategoryName(): String? =
    this.variantValueCategory?.name

val VariantOption.isOutOfStock: Boolean
    get() {
        return if (stock != null) {
            // A missing stock record counts as out of stock; otherwise either an OUT_OF_STOCK
            // status or a level of exactly zero marks the option as out of stock.
            this.stock?.stockLevelStatus == StockLevelStatus.OUT_OF_STOCK || this.stock?.stockLevel == 0L
        } else {
            true
        }
    }
