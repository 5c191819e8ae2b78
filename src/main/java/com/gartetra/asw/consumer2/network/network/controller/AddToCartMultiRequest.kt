package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.OrderEntries

// The service's boolean flag between cartId and the entries keeps its default value.
internal suspend fun CartController.addToCartMultiRequest(userId: String, cartId: String, data: OrderEntries) = cartService.addToCartMulti(userId, cartId, entry = data)
