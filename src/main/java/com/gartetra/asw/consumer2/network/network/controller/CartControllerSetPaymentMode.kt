package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * The payment mode is set by id only, and the id is not checked here.
 */
suspend fun CartController.callSetPaymentMode(
    userId: String,
    cartId: String,
    paymentModeId: String
): Response<Unit> = this.cartService.updatePaymentMode(userId, cartId, paymentModeId)
