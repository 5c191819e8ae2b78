/*
 * Reads one shop's details and a page of its evaluations, both found by shopCode placed in the
 * path.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.store.MarketShopDetail
import com.gartetra.asw.consumer2.network.model.store.MarketShopEvaluations
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreService2 {
    @GET("shops/{shopCode}")
    suspend fun getShopDetail(
        @Path("shopCode") shopCode: String,
        @Query("fields") fields: FieldsRequested
    ): Response<MarketShopDetail>


    /**
     * pageSize and currentPage are non-null Ints, so both are always sent and the caller must
     * choose the page window.
     */
    @GET("shops/{shopCode}/evaluations")
    suspend fun getShopEvaluations(
        @Path("shopCode") shopCode: String,
        @Query("pageSize") pageSize: Int,
        @Query("currentPage") currentPage: Int,
        @Query("fields") fields: FieldsRequested
    ): Response<MarketShopEvaluations>

}
