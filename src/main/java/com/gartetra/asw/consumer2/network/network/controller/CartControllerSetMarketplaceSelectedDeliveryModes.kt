package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

/**
 * fields comes before the shipping option, matching the service's parameter order. Unlike most
 * setters here, this one returns a Cart body.
 */
suspend fun CartController.callSetMarketplaceSelectedDeliveryModes(
    userId: String,
    cartId: String,
    fields: FieldsRequested,
    selectedShippingOptionCode: String,
    leadTimeToShip: Int,
    shopId: String
): Response<Cart> = this.cartService.updateMarketplaceDeliveryMode(userId, cartId, fields, selectedShippingOptionCode, leadTimeToShip, shopId)
