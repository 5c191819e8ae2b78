/*
 * Extends CartController with a cart store search that passes every argument, in order, straight
 * to cartService.findStores.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

/**
 * Paging, coordinates, query, sort and pickup filter may be null and are forwarded as given.
 */
suspend fun CartController.callGetRtsPickupStores(
    userId: String,
    cartId: String,
    countryIso: String,
    currentPage: Int?,
    pageSize: Int?,
    latitude: Double?,
    longitude: Double?,
    query: String?,
    sort: String?,
    pickupAvailable: Boolean?,
    fields: FieldsRequested
): Response<StoreStockFinderCart> = this.cartService.findStores(userId, cartId, countryIso, currentPage, pageSize, latitude, longitude, query, sort, pickupAvailable, fields)
