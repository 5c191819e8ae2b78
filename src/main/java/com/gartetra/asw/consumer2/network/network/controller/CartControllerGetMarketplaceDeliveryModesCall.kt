/*
 * Fetches marketplace delivery modes through cartService, typed as a full Cart rather than a
 * delivery-mode list. fields is forwarded unchanged, and body() is null when the response is
 * unsuccessful.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

suspend fun CartController.getMarketplaceDeliveryModesCall(
    userId: String,
    cartId: String,
    fields: FieldsRequested): Response<Cart> {
    return cartService.getMarketplaceDeliveryModes(userId, cartId, fields)
}
