/*
 * Pairs a chosen product with an optional makeup type and a shape.
 */
package com.gartetra.makeup.models

import com.gartetra.makeup.models.arwen.ArwenProduct

data class MakeUpSelection(
    val product: ArwenProduct,
    val type: Makeup.Type?,
    val shape: String,
)
