/*
 * Enumerates three interest kinds: back in stock, price reduction and coupon expiration.
 */
package com.gartetra.asw.consumer2.network.model.product

enum class InterestType {
    BACK_IN_STOCK,
    PRICE_REDUCTION,
    COUPON_EXPIRATION
}
