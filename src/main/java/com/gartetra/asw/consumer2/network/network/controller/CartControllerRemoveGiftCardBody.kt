package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * No gift card identifier is passed. The call is keyed only by siteId, userId and cartId.
 */
suspend fun CartController.callRemoveGiftCardBody(
    siteId: String,
    userId: String,
    cartId: String
): Response<Unit> = this.cartService.removeGiftCard(siteId, userId, cartId)
