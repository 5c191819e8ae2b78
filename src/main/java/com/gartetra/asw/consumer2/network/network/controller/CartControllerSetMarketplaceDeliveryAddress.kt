package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.address.Address
import retrofit2.Response

/**
 * The whole Address object is sent rather than an id, and no cartId is passed.
 */
suspend fun CartController.callSetMarketplaceDeliveryAddress(
    siteId: String,
    userId: String,
    address: Address
): Response<Unit> = this.cartService.setMarketplaceDeliveryAddress(siteId, userId, address)
