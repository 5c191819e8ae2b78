/*
 * Calls cartService.cleanupMarketplaceDeliveryInfo with the user and cart ids and returns its
 * result.
 */
package com.gartetra.asw.consumer2.network.network.controller

internal suspend fun CartController.cleanUpMarketplaceDeliveryInfoRequest(userId: String, cartId: String) = cartService.cleanupMarketplaceDeliveryInfo(userId, cartId)
