/*
 * Reads a cart's pay-with-points payment mode from cartService and returns the Retrofit response
 * without checking its success or body.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsPaymentMode
import retrofit2.Response

suspend fun CartController.getPayWithPointsCall(userId: String,cartId: String): Response<PayWithPointsPaymentMode> {
    return cartService.getPayWithPointsPaymentMode(userId, cartId)
}
