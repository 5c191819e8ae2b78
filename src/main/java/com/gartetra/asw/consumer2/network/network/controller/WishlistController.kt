/*
 * Runs each WishlistService call inside callNetwork and supplies default field sets for wishlist
 * operations. Methods that take an optional wishlist code use the code-specific endpoint when the
 * code is present and a fallback endpoint when it is null.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.wishlist.ShareWishlistRequest
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.WishlistService

class WishlistController(
    private val service: WishlistService,
) {
    suspend fun addProduct(
        code: String? = null,
        productCode: String,
        fields: FieldsRequested = FieldsRequested.FULL,
    ) = callNetwork {
        // A non-null code updates an entry in that wishlist. A null code, or a null result from
        // the update call, falls through to addWishlistEntry.
        code?.let { service.updateWishlistEntry(it, productCode, fields) }
            ?: service.addWishlistEntry(productCode, fields)
    }

    /**
     * Defaults to BASIC fields, unlike addProduct, which uses FULL.
     */
    suspend fun deleteProduct(
        code: String? = null,
        productCode: String,
        fields: FieldsRequested = FieldsRequested.BASIC,
    ) = callNetwork {
        // With no code, the product is removed through deleteSavedEntry instead.
        code?.let { service.deleteWishlistEntry(it, productCode, fields) }
            ?: service.deleteSavedEntry(productCode, fields)
    }

    // userId and createWishlist are accepted but not sent to the service.
    suspend fun getCurrentWishlist(
        userId: String = "current",
        createWishlist: Boolean = false,
        fields: FieldsRequested = FieldsRequested.DEFAULT,
    ) = callNetwork { service.getWishlists(fields, sort = null) }

    /**
     * sortType is sent as its code, or as null when no sort is given.
     */
    suspend fun getSaveForLater(
        fields: FieldsRequested = FieldsRequested.DEFAULT,
        sortType: SortType? = null,
    ) = callNetwork { service.getSaveForLaterWishlist(fields, sort = sortType?.code) }

    /**
     * Fetches by code and token with FULL fields and passes null as the fourth argument.
     */
    suspend fun getSharedWishlist(code: String, token: String) = callNetwork {
        service.getWishlist(code, token, FieldsRequested.FULL, null)
    }

    /**
     * The recipient goes into a ShareWishlistRequest body, and the fields are fixed at FULL.
     */
    suspend fun shareWishlist(
        wishlistCode: String,
        recipient: String,
    ) = callNetwork { service.shareWishlist(wishlistCode, FieldsRequested.FULL, ShareWishlistRequest(recipient)) }

    suspend fun updateProductReservationStatus(
        productCode: String,
        wishlistCode: String,
        token: String?,
        reserved: Boolean,
    ) = callNetwork {
        // The service takes reserved before token, unlike this method's parameter order.
        service.updateEntryReservation(productCode, wishlistCode, reserved, token, FieldsRequested.FULL)
    }
}
