package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.callSetDeliveryAddress(
    userId: String,
    cartId: String,
    addressId: String,
    countryIso: String,
    currency: String
): Response<Unit> {
    // countryIso and currency are both Strings passed by position, so swapping them still compiles.
    return this.cartService.updateDeliveryAddress(userId, cartId, addressId, countryIso, currency)
}
