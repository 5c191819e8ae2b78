package com.gartetra.asw.consumer2.network.model.product

// generated-model
enum class InterestType {
    BACK_IN_STOCK,
    PRICE_REDUCTION,
    COUPON_EXPIRATION
}
