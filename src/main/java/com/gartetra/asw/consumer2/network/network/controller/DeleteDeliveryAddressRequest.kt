/*
 * Delegates to cartService.removeDeliveryAddress with the user and cart ids and returns its
 * result.
 */
package com.gartetra.asw.consumer2.network.network.controller

internal suspend fun CartController.deleteDeliveryAddressRequest(userId: String, cartId: String) = cartService.removeDeliveryAddress(userId, cartId)
