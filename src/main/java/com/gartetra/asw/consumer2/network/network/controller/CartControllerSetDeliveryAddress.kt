package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.callSetDeliveryAddress(
    siteId: String,
    userId: String,
    addressId: String,
    firstName: String,
    lastName: String
): Response<Unit> {
    // firstName and lastName are both Strings passed by position, so swapping them still compiles.
    return this.cartService.updateDeliveryAddress(siteId, userId, addressId, firstName, lastName)
}
