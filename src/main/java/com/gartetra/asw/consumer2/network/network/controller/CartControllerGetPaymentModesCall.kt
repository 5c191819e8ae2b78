/*
 * Lists the payment modes available to a cart through cartService, forwarding fields unchanged.
 * body() stays null when the response is unsuccessful.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.payment.PaymentModeList
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

suspend fun CartController.getPaymentModesCall(
    userId: String,
    cartId: String,
    fields: FieldsRequested
): Response<PaymentModeList> {
    return cartService.getPaymentModes(userId, cartId, fields)
}
