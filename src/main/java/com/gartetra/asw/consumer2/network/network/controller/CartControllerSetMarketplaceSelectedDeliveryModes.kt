package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

/**
 * requested comes before cartId, matching the service's parameter order. Unlike most setters here,
 * this one returns a Cart body.
 */
suspend fun CartController.callSetMarketplaceSelectedDeliveryModes(
    siteId: String,
    userId: String,
    requested: FieldsRequested,
    cartId: String,
    entryNumber: Int,
    deliveryModeId: String
): Response<Cart> = this.cartService.updateMarketplaceDeliveryMode(siteId, userId, requested, cartId, entryNumber, deliveryModeId)
