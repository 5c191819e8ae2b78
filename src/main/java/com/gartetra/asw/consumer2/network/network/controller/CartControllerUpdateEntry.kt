/*
 * Sends an updated cart entry to cartService.updateEntry and returns the CartModification
 * response.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import retrofit2.Response

/**
 * The entry's own entryNumber fills the separate entry-number argument.
 */
suspend fun CartController.callUpdateEntry(
    userId: String,
    cartId: String,
    entry: OrderEntry
): Response<CartModification> = this.cartService.updateEntry(userId, cartId, entry.entryNumber, entry)
