package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.address.Address
import retrofit2.Response

/**
 * The whole Address object is sent rather than an id.
 */
suspend fun CartController.callSetMarketplaceDeliveryAddress(
    userId: String,
    cartId: String,
    address: Address
): Response<Unit> = this.cartService.setMarketplaceDeliveryAddress(userId, cartId, address)
