/*
 * Declares two store lookups against one endpoint that differ in how location is given: one needs
 * coordinates, the other a text query. Both share optional paging, sorting and filtering queries,
 * and both decode into StoreStockFinder.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both methods use GET stores. findStoresNearby locates by coordinates and searchStores by free
 * text. Queries are omitted when null.
 */
@JvmSuppressWildcards
interface StoreService {

    /**
     * latitude and longitude are non-null, so both always appear in the request.
     */
    @GET("stores")
    suspend fun findStoresNearby(
        @Query("accuracy") accuracy: Double?,
        @Query("radius") radius: Double?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("fields") fields: FieldsRequested?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("features") features: String?,
        @Query("country") country: String?,
        @Query("pickupAvailable") pickupAvailable: Boolean?,
        @Query("posType") posType: String?
    ): Response<StoreStockFinder>

    /**
     * query is required and always sent. Retrofit percent-encodes it, so an & inside the search
     * text becomes %26 instead of splitting the query.
     */
    @GET("stores")
    suspend fun searchStores(
        @Query("query") query: String,
        @Query("radius") radius: Double?,
        @Query("fields") fields: FieldsRequested?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("features") features: String?,
        @Query("country") country: String?,
        @Query("pickupAvailable") pickupAvailable: Boolean?,
        @Query("posType") posType: String?
    ): Response<StoreStockFinder>
}
