package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfos

/**
 * request comes first and entryNumber stays a String, matching submitGiftOptionsStep's parameters.
 */
internal suspend fun CartController.attachGiftOptionEntryRequest(
    request: ConfigurationInfos,
    userId: String,
    cartId: String,
    entryNumber: String,
    quantity: Int
) = cartService.submitGiftOptionsStep(request, userId, cartId, entryNumber, quantity)
