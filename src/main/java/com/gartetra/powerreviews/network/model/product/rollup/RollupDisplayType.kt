package com.gartetra.powerreviews.network.model.product.rollup

/**
 * How a rollup property is displayed; value is the display_type the service sends.
 */
enum class RollupDisplayType(val value: String) {
    STANDARD("standard"),
}
