package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.services.FieldsRequested

/**
 * fieldsRequested comes before adjustmentType, as adjustCart expects.
 */
internal suspend fun CartController.adjustByIdentifierRequest(
    userId: String,
    cartId: String,
    fieldsRequested: FieldsRequested?,
    adjustmentType: String,
    adjustmentGroup: String
) = cartService.adjustCart(userId, cartId, fieldsRequested, adjustmentType, adjustmentGroup)
