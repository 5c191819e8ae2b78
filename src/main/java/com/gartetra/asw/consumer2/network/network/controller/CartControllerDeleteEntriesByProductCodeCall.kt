/*
 * Removes the cart entries for several product codes in a single cartService call and returns the
 * response as is.
 */
package com.gartetra.asw.consumer2.network.network.controller

import retrofit2.Response

suspend fun CartController.deleteEntriesByProductCodeCall(userId: String, cartId: String, productCodes: List<String>): Response<Unit> {
    return cartService.removeEntries(userId, cartId, productCodes)
}
