/*
 * Declares Retrofit suspend endpoints for product search, lookup by code or EAN, store stock,
 * bundle references, suggestions and fetching several products at once. When a nullable query
 * argument is null, Retrofit leaves it out of the URL, so callers can omit filters or paging. A
 * null path argument instead makes Retrofit throw.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.ProductSearch
import com.gartetra.asw.consumer2.network.model.product.ProductsReference
import com.gartetra.asw.consumer2.network.model.product.Suggestions
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    /**
     * Because query is declared with encoded = true, its text is sent without escaping, so the
     * caller must percent-encode it beforehand.
     */
    @GET("search")
    suspend fun searchProducts(
        @Query("categoryCode") categoryCode: String?,
        @Query("fields") fields: FieldsRequested?,
        @Query(value = "query", encoded = true) query: String?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?
    ): Response<ProductSearch>

    /**
     * Uses the same path as getProductStock, but sends latitude and longitude, which are non-null
     * and so are always present in the URL.
     */
    @GET("products/{productCode}/stock")
    suspend fun getProductStockNearby(
        @Path("productCode") productCode: String?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("fields") fields: FieldsRequested?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<StoreStockFinder>

    @GET("products/{productCode}")
    suspend fun getProduct(
        @Path("productCode") productCode: String?,
        @Query("fields") fields: FieldsRequested?
    ): Response<Product>

    @GET("products/{productCode}/stock")
    suspend fun getProductStock(
        @Path("productCode") productCode: String?,
        @Query("location") location: String?,
        @Query("fields") fields: FieldsRequested?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<StoreStockFinder>

    /**
     * referenceType defaults to BUNDLE when a Kotlin caller leaves it out.
     */
    @GET("products/{bundleCode}/references")
    suspend fun getProductsByReference(
        @Path("bundleCode") bundleCode: String?,
        @Query("referenceType") referenceType: String = "BUNDLE",
        @Query("fields") fields: FieldsRequested?
    ): Response<ProductsReference>

    @GET("products/suggestions")
    suspend fun getSuggestions(@Query("term") term: String?): Response<Suggestions>

    @GET("products/ean/{eanCode}")
    suspend fun getProductByEan(
        @Path("eanCode") eanCode: String?,
        @Query("fields") fields: FieldsRequested?
    ): Response<Product>

    /**
     * Calls the same endpoint as getProductsByCodes, but fields is limited to FieldsRequested
     * names, while the other method accepts any string.
     */
    @GET("products")
    suspend fun getProductsByCodesWithFields(
        @Query("codes") productCodes: String?,
        @Query("fields") fields: FieldsRequested?
    ): Response<Map<String, Product>>

    @GET("products")
    suspend fun getProductsByCodes(
        @Query("codes") productCodes: String?,
        @Query("fields") fields: String?
    ): Response<Map<String, Product>>

}
