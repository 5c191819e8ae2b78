/*
 * Removes pay-with-points from a cart through cartService and passes the Retrofit response
 * straight back.
 */
package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.deletePayWithPointsCall(userId: String, cartId: String): Response<Unit> {
    return cartService.removePayWithPoints(userId, cartId)
}
