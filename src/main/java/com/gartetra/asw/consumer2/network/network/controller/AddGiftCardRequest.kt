/*
 * Delegates to cartService.payWithGiftCard with the same arguments in the same order and returns
 * whatever that call returns.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.PayWithGiftCardRequest
import com.gartetra.asw.consumer2.network.services.FieldsRequested

/**
 * fieldsRequested may be null and is passed on unchanged.
 */
internal suspend fun CartController.addGiftCardRequest(userId: String, cartId: String, request: PayWithGiftCardRequest, fieldsRequested: FieldsRequested?) = cartService.payWithGiftCard(userId, cartId, request, fieldsRequested)
