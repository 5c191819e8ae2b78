/*
 * Passes a cart's points amount unchanged to cartService.updatePayWithPoints, returning a Response
 * with no body.
 */
package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.callPayWithPoints(
    userId: String,
    cartId: String,
    points: Int
): Response<Unit> = this.cartService.updatePayWithPoints(userId, cartId, points)
