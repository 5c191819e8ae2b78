package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.services.FieldsRequested

/**
 * newQuantity stays a String; fieldsRequested comes before identifier, as adjustCart expects.
 */
internal suspend fun CartController.adjustByIdentifierRequest(
    userId: String,
    cartId: String,
    fieldsRequested: FieldsRequested?,
    identifier: String,
    newQuantity: String
) = cartService.adjustCart(userId, cartId, fieldsRequested, identifier, newQuantity)
