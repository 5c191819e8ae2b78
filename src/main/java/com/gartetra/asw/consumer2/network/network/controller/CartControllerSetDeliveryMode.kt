package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

/**
 * All eight Strings are passed by position. Reordering parameters here or in the service compiles
 * silently but sends the wrong values.
 */
suspend fun CartController.callSetDeliveryMode(
    siteId: String,
    userId: String,
    cartId: String,
    modeId: String,
    entryId: String,
    firstName: String,
    lastName: String,
    storeId: String
): Response<Unit> = this.cartService.updateDeliveryMode(siteId, userId, cartId, modeId, entryId, firstName, lastName, storeId)
