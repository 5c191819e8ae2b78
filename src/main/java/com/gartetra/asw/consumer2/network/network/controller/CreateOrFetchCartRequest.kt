package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.services.FieldsRequested

/**
 * stocks and fieldsRequested may both be null and go to getCart unchanged.
 */
internal suspend fun CartController.createOrFetchCartRequest(userId: String, cartId: String, stocks: Boolean?, fieldsRequested: FieldsRequested?) = cartService.getCart(userId, cartId, stocks, fieldsRequested)
