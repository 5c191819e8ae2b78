/*
 * Forwards one OrderEntry with the user and cart ids to cartService.addToCart and returns its
 * result.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.OrderEntry

internal suspend fun CartController.addToCartRequest(userId: String, cartId: String, orderEntry: OrderEntry) = cartService.addToCart(userId, cartId, orderEntry)
