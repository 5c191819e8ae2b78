package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * points is forwarded as given, with no sign or range check. The response has no body, so success
 * shows only in the status.
 */
suspend fun CartController.callPayWithPoints(
    siteId: String,
    userId: String,
    points: Int
): Response<Unit> = this.cartService.updatePayWithPoints(siteId, userId, points)
