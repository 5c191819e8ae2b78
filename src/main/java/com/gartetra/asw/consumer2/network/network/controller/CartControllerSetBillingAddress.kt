package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * The address is sent by id only. Callers read the outcome from the status.
 */
suspend fun CartController.callSetBillingAddress(
    userId: String,
    cartId: String,
    addressId: String
): Response<Unit> = this.cartService.updateBillingAddress(userId, cartId, addressId)
