package com.gartetra.powerreviews.utils

/**
 * Which reviews a paging source loads: PRODUCT_REVIEWS reads the reviews of one product.
 */
enum class CallType {
    PRODUCT_REVIEWS,
}
