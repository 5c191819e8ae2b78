package com.gartetra.asw.consumer2.network.model.cart

/**
 * The kind of VIP reward bought with points.
 */
enum class VipRewardType {
    PRODUCT,
    VOUCHER,
    EXPERIENCE
}
