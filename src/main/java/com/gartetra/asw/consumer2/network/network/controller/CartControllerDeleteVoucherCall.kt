/*
 * Removes one voucher code from a cart through cartService. The outcome shows only in the response
 * status, because the body is Unit.
 */
package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.deleteVoucherCall(
    userId: String,
    cartId: String,
    voucherCode: String): Response<Unit> {
    return cartService.removeVoucher(userId, cartId, voucherCode)
}
