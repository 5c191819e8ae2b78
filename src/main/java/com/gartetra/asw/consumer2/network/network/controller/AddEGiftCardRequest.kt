/*
 * Passes the user, cart and body map straight to cartService.addEGiftCard and returns its result.
 */
package com.gartetra.asw.consumer2.network.network.controller

internal suspend fun CartController.addEGiftCardRequest(userId: String, cartId: String, body: Map<String, Any>) = cartService.addEGiftCard(userId, cartId, body)
