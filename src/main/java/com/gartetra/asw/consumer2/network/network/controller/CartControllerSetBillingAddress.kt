package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * No cartId is passed, and the address is sent by id only. Callers read the outcome from the
 * status.
 */
suspend fun CartController.callSetBillingAddress(
    siteId: String,
    userId: String,
    addressId: String
): Response<Unit> = this.cartService.updateBillingAddress(siteId, userId, addressId)
