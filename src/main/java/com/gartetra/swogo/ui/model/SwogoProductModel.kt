package com.gartetra.swogo.ui.model

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

/**
 * SwogoProductModel
 * @param pair : Pair<Product: VariantMatrix?>
 * @param alternatives: List of String
 * SwogoProductModel is a wrapper for existing Product model and VariantMatrix
 * model
 */
data class SwogoProductModel(
        var pair: Pair<Product, VariantMatrix?>,
        val alternatives: List<String>,
        val isFirst: Boolean = false,
        val isLast: Boolean = false,
        var isChecked: Boolean = true,
        val withQuantity: Boolean = true,
        var quantity: Int = 1,
        val baseUrl: String,
        val uiActionHandler: (SwogoItemModel) -> Unit,
)
