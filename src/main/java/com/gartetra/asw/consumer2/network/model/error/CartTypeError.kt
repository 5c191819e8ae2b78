/*
 * Names one cart error type, CART_ERROR, carrying the string CartError.
 */
package com.gartetra.asw.consumer2.network.model.error

enum class CartTypeError(val type: String) {
    CART_ERROR("CartError")
}
