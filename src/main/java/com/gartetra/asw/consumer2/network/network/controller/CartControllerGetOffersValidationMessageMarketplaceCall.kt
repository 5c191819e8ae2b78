/*
 * Gets a cart's offer validation messages as a map from String keys to lists of
 * MarketplaceAdjustmentResponse. body() is null when the response is unsuccessful.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse
import retrofit2.Response
import java.util.HashMap

suspend fun CartController.getOffersValidationMessageMarketplaceCall(userId: String, cartId: String): Response<HashMap<String, List<MarketplaceAdjustmentResponse>>> {
    return cartService.getOffersValidationMessages(userId, cartId)
}
