package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * The payment mode is set by id only. No cartId is passed, and the id is not checked here.
 */
suspend fun CartController.callSetPaymentMode(
    siteId: String,
    userId: String,
    paymentModeId: String
): Response<Unit> = this.cartService.updatePaymentMode(siteId, userId, paymentModeId)
