/*
 * Retrofit interface with one call that fetches the products of a category code, decoded as a list
 * of Product.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.product.Product
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface CategoryProductService {
    @GET("categories/{categoryCode}/products")
    suspend fun getProductsByCategory(
        @Path("categoryCode") categoryCode: String,
        @Query("fields") fields: FieldsRequested?
    ): Response<List<Product>>

}
