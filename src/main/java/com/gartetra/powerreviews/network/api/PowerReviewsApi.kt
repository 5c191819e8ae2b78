/*
 * Declares the Retrofit endpoints for reading reviews, voting and flagging, uploading and deleting
 * media, and fetching and submitting review templates. Each method suspends and returns a
 * Response, so HTTP errors arrive as unsuccessful responses, while network failures still throw.
 * All endpoints share one interface, but the configuration holds separate read, write and media
 * base URLs. An instance therefore reaches only the endpoints served by the base URL it was built
 * with. Parameter names on the wire all come from the private constants in Params.
 */
package com.gartetra.powerreviews.network.api

import com.gartetra.powerreviews.network.model.PowerReviewsResult
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryDeleteResult
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import com.gartetra.powerreviews.network.model.flag.FlagResponse
import com.gartetra.powerreviews.network.model.product.review.SubmitFlagRequest
import com.gartetra.powerreviews.network.model.product.review.SubmitVoteRequest
import com.gartetra.powerreviews.network.model.template.ReviewSubmitFields
import com.gartetra.powerreviews.network.model.template.Template
import com.gartetra.powerreviews.network.model.vote.VoteResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path
 * part of the base URL.
 */
interface PowerReviewsApi {

    // Review API

    @GET("/m/{merchantId}/reviews")
    suspend fun getMerchantReviews(
        @Path(MERCHANT_ID_QUERY_PARAMETER) merchantId: String,
        @Query(API_KEY_QUERY_PARAMETER) apiKey: String,
        @Query(DATE_QUERY_PARAMETER) date: Long,
        @Query(UPDATED_DATE_QUERY_PARAMETER) updatedDate: Boolean?,
        @Query(SORT_QUERY_PARAMETER) sort: String?,
        @Query(PAGE_SIZE_QUERY_PARAMETER) pageSize: Int?,
        @Query(PAGE_FROM_QUERY_PARAMETER) pageFrom: Int?
    ): Response<PowerReviewsResult>

    /**
     * noConfig and includeRollup default to true, so each page also asks for the rollup. A null
     * sort, pageSize, pageFrom, filters or search leaves that parameter out.
     */
    @GET("/m/{merchantId}/l/{locale}/product/{pageId}/reviews")
    suspend fun getProductReviews(
        @Path(MERCHANT_ID_QUERY_PARAMETER) merchantId: String,
        @Path(LOCALE_QUERY_PARAMETER) locale: String,
        @Path(PAGE_ID_QUERY_PARAMETER) pageId: String,
        @Query(API_KEY_QUERY_PARAMETER) apiKey: String,
        @Query(IMAGE_ONLY_QUERY_PARAMETER) imageOnly: Boolean?,
        @Query(SORT_QUERY_PARAMETER) sort: String?,
        @Query(PAGE_SIZE_QUERY_PARAMETER) pageSize: Int?,
        @Query(PAGE_FROM_QUERY_PARAMETER) pageFrom: Int?,
        @Query(NO_CONFIG_QUERY_PARAMETER) noConfig: Boolean = true,
        @Query(INCLUDE_ROLLUP_QUERY_PARAMETER) includeRollup: Boolean = true,
        @Query(FILTERS_QUERY_PARAMETER) filters: String?,
        @Query(SEARCH_QUERY_PARAMETER) search: String?
    ): Response<PowerReviewsResult>

    // Vote

    @POST("/voteugc")
    suspend fun voteUgc(@Body submitVoteRequest: SubmitVoteRequest
    ): Response<VoteResponse>

    /**
     * apikey goes in the query and the flag details travel as the JSON body. voteUgc, by contrast,
     * sends only a body and no key.
     */
    @POST("/flagugc")
    suspend fun flagUgc(
        @Query(API_KEY_QUERY_PARAMETER) apiKey: String,
        @Body submitFlagRequest: SubmitFlagRequest): Response<FlagResponse>

    // Media Upload

    @Multipart
    @POST("/v1_1/powerreviews/auto/upload")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part preset: MultipartBody.Part
    ): Response<CloudinaryUploadResult>

    @Multipart
    @POST("/v1_1/powerreviews/video/upload")
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part,
        @Part preset: MultipartBody.Part
    ): Response<CloudinaryUploadResult>

    /**
     * The token is sent as a form-encoded field named token rather than JSON. Only the
     * CloudinaryDeleteResult response relies on the converter.
     */
    @FormUrlEncoded
    @POST("/v1_1/powerreviews/delete_by_token")
    suspend fun deleteByToken(
        @Field(DELETE_TOKEN_PARAMETER) token: String
    ): Response<CloudinaryDeleteResult>

    // Template

    @GET("/api/b2b/writereview/review_template")
    suspend fun getReviewTemplate(
        @Query(API_KEY_QUERY_PARAMETER) apiKey: String,
        @Query(MERCHANT_ID_WRITE_QUERY_PARAMETER) merchantId: String,
        @Query(PAGE_ID_WRITE_QUERY_PARAMETER) pageId: String,
        @Query(LOCALE_QUERY_PARAMETER) locale: String,
        @Query(VARIANT_ID_QUERY_PARAMETER) variantId: String?
    ): Response<Template>

    /**
     * The body is typed as Any, so only the status code is reliable. A null disclosureCode or
     * variantId leaves that parameter out.
     */
    @POST("/api/b2b/writereview/submit_review")
    suspend fun submitReview(
        @Query(API_KEY_QUERY_PARAMETER) apiKey: String,
        @Query(MERCHANT_ID_WRITE_QUERY_PARAMETER) merchantId: String,
        @Query(PAGE_ID_WRITE_QUERY_PARAMETER) pageId: String,
        @Query(LOCALE_QUERY_PARAMETER) locale: String,
        @Query(DISCLOSURE_CODE_PARAMETER) disclosureCode: String?,
        @Query(VARIANT_ID_QUERY_PARAMETER) variantId: String?,
        @Body fields: ReviewSubmitFields
    ): Response<Any>

    /**
     * These are the names sent on the wire. The read endpoints use the merchantId and pageId path
     * keys, while the template endpoints use the merchant_id and page_id query keys, so the two
     * sets are not interchangeable.
     */
    companion object Params {
        private const val MERCHANT_ID_QUERY_PARAMETER = "merchantId"
        private const val MERCHANT_ID_WRITE_QUERY_PARAMETER = "merchant_id"
        // Every endpoint that takes a key sends it under this lowercase name.
        private const val API_KEY_QUERY_PARAMETER = "apikey"
        private const val PAGE_ID_QUERY_PARAMETER = "pageId"
        private const val PAGE_ID_WRITE_QUERY_PARAMETER = "page_id"
        private const val DATE_QUERY_PARAMETER = "date"
        private const val SORT_QUERY_PARAMETER = "sort"
        // Dotted names are sent literally, for example paging.size=10&paging.from=20.
        private const val PAGE_SIZE_QUERY_PARAMETER = "paging.size"
        private const val PAGE_FROM_QUERY_PARAMETER = "paging.from"
        // locale is a path segment on getProductReviews but a query parameter on both template
        // endpoints.
        private const val LOCALE_QUERY_PARAMETER = "locale"
        private const val IMAGE_ONLY_QUERY_PARAMETER = "image_only"
        private const val FILTERS_QUERY_PARAMETER = "filters"
        private const val NO_CONFIG_QUERY_PARAMETER = "_noconfig"
        private const val INCLUDE_ROLLUP_QUERY_PARAMETER = "include_rollup"
        private const val SEARCH_QUERY_PARAMETER = "search"
        private const val UPDATED_DATE_QUERY_PARAMETER = "updated_date_query"
        // Both template endpoints send variantId under this name.
        private const val VARIANT_ID_QUERY_PARAMETER = "page_id_variant"
        private const val DELETE_TOKEN_PARAMETER = "token"
        private const val DISCLOSURE_CODE_PARAMETER = "disclosure_code"
    }

}
