package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

/**
 * Nullable paging, location, query, sort and stock filter values are forwarded unchanged. No
 * defaults are applied here, and callers must check the response status.
 */
suspend fun CartController.callGetRtsPickupStores(
    siteId: String,
    userId: String,
    cartId: String,
    page: Int?,
    pageSize: Int?,
    latitude: Double?,
    longitude: Double?,
    query: String?,
    sort: String?,
    inStockOnly: Boolean?,
    requested: FieldsRequested
): Response<StoreStockFinderCart> = this.cartService.findStores(siteId, userId, cartId, page, pageSize, latitude, longitude, query, sort, inStockOnly, requested)
