package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfos

/**
 * request comes first and formStepId is a String, matching submitGiftOptionsStep's parameters.
 */
internal suspend fun CartController.attachGiftOptionEntryRequest(
    request: ConfigurationInfos,
    userId: String,
    cartId: String,
    formStepId: String,
    entryNumber: Int
) = cartService.submitGiftOptionsStep(request, userId, cartId, formStepId, entryNumber)
