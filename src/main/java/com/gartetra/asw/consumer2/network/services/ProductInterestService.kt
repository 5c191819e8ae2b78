package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.product.CustomerInterestsSearchPage
import com.gartetra.asw.consumer2.network.model.product.InterestType
import com.gartetra.asw.consumer2.network.model.product.ProductInterestRelation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Customer product interests service.
 */

interface ProductInterestService {
    /**
     * Get product Interests
     *
     * @param userId - user id.
     * @param productCode - product code.
     * @param needsTotal - whether to calculate and return the total number of the item found.
     * @param notificationType - interest type.
     * @param page - page number.
     * @param pageSize - items per page.
     * @param sort - sort order.
     * @param fields - fields to return.
     * @return - customer interests search page.
     */
    @GET("users/{userId}/productinterests")
    suspend fun getProductInterests(
        @Path("userId") userId: String,
        @Query("productCode") productCode: String?,
        @Query("needsTotal") needsTotal: Boolean,
        @Query("notificationType") notificationType: InterestType,
        @Query("currentPage") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("fields") fields: FieldsRequested
    ): Response<CustomerInterestsSearchPage>


    /**
     * Add a product interest.
     *
     * @param userId - user id.
     * @param productCode - product code.
     * @param notificationType - interest type.
     * @param fields - fields to return.
     * @return - product interest relation.
     */
    @POST("users/{userId}/productinterests")
    suspend fun addProductInterest(
        @Path("userId") userId: String,
        @Query("productCode") productCode: String?,
        @Query("notificationType") notificationType: InterestType,
        @Query("fields") fields: FieldsRequested
    ): Response<ProductInterestRelation>
}
