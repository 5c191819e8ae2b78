/*
 * Deletes a single cart entry. Only the entry's entryNumber is sent, so other OrderEntry fields
 * have no effect.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import retrofit2.Response

suspend fun CartController.deleteEntryCall(userId: String, cartId: String, entry: OrderEntry): Response<Unit> {
    return cartService.removeEntry(userId, cartId, entry.entryNumber)
}
