/*
 * Forwards a cart's delivery mode, slot, store, country, currency and language, all Strings in
 * positional order, unchanged to cartService.updateDeliveryMode.
 */
package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.callSetDeliveryMode(
    userId: String,
    cartId: String,
    deliveryModeCode: String,
    deliverySlot: String,
    storeId: String,
    country: String,
    currency: String,
    lang: String
): Response<Unit> = this.cartService.updateDeliveryMode(userId, cartId, deliveryModeCode, deliverySlot, storeId, country, currency, lang)
