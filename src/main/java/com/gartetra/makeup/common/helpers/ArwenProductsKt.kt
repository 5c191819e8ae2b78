/*
 * Searches the catalog's two-level tree, in which root categories hold categories and those hold
 * products. findProduct returns the first match outside LOOKS roots and can be limited to one
 * makeup type, while filterProductsByIds gathers every match under CATEGORY roots.
 */
package com.gartetra.makeup.common.helpers

import com.gartetra.makeup.models.Makeup
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.arwen.ArwenType

/**
 * Null when providerInfo, shade or the "category" key is absent.
 */
internal val ArwenProduct.providerCategory: String?
    get() = providerInfo?.shade?.get("category")

/**
 * Returns the first product with that id in tree order, or null when none matches.
 */
internal fun ArwenResponse.findProduct(productId: String, type: Makeup.Type?): ArwenProduct? {
    for (rootCategory in categories) {
        if (rootCategory.type == ArwenType.LOOKS) continue
        for (category in rootCategory.categories) {
            // When a type is given, only categories rendering that makeup type are searched
            if (type != null && Makeup.Type.getTypeFromString(category.renderAssets.first()) != type) continue
            // Categories whose products list is null are skipped.
            category.products?.firstOrNull { product -> product.id == productId }?.let { return it }
        }
    }
    return null
}

/**
 * Keeps one product per id and color pair: id "7" in red and id "7" in blue both stay, but a
 * repeated red "7" is dropped. Results follow tree order, not the order of productList.
 */
internal fun ArwenResponse.filterProductsByIds(productList: List<String>) = categories
    .filter { it.type == ArwenType.CATEGORY }
    .flatMap { it.categories }
    .filter { it.products != null }
    .flatMap { it.products!! }
    .filter { productList.contains(it.id) }
    .distinctBy { it.id to it.color }
