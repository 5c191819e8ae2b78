/*
 * Removes a cart's delivery mode through cartService and hands back the Retrofit response
 * unchanged.
 */
package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.deleteDeliveryModeCall(userId: String, cartId: String): Response<Unit> {
    return cartService.removeDeliveryMode(userId, cartId)
}
