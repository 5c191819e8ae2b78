package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * The gift card number goes in the request body; userId and cartId fill the path.
 */
suspend fun CartController.callRemoveGiftCardBody(
    userId: String,
    cartId: String,
    cardNumber: String
): Response<Unit> = this.cartService.removeGiftCard(userId, cartId, cardNumber)
