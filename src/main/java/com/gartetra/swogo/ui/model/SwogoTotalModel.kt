package com.gartetra.swogo.ui.model

/**
 * SwogoTotalModel wrapper model for Cart Totals
 */
data class SwogoTotalModel(
    val totalLabel: Int,
    val totalPrice: String?,
    val totalMarkdown: String?
)
