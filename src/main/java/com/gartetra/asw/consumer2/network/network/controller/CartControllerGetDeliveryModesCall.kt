package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

/**
 * countryIso is forwarded unchecked; body() is null when the response is unsuccessful.
 */
suspend fun CartController.getDeliveryModesCall(
    userId: String,
    cartId: String,
    fields: FieldsRequested, countryIso: String): Response<DeliveryModeList> {
    return cartService.getDeliveryModes(userId, cartId, fields, countryIso)
}
