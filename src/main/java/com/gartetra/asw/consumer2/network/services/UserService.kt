/*
 * Declares the user account calls as suspending Retrofit requests, each returning a Response so
 * HTTP failures come back as status codes instead of exceptions. Most writes send a caller-built
 * Map<String, Any?> body whose keys are not checked here, while agreements use the typed
 * CustomerAgreements model in both directions. Every call except createUser puts the userId into
 * the path.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.order.UserGiftCard
import com.gartetra.asw.consumer2.network.model.user.AgeVerificationResponse
import com.gartetra.asw.consumer2.network.model.user.ClaimedPointsResponse
import com.gartetra.asw.consumer2.network.model.user.CustomerAgreements
import com.gartetra.asw.consumer2.network.model.user.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Suppressing wildcards keeps Map<String, Any?> bodies as Map<String, Object> in the Java
 * signature, so the converter sees a concrete value type rather than a wildcard.
 */
@JvmSuppressWildcards
interface UserService {

    @POST("users")
    suspend fun createUser(
        @Body fields: Map<String, Any?>
    ): Response<User>

    /**
     * The body is declared before the path id, but Retrofit assigns each value by its annotation,
     * so argument order does not affect the URL.
     */
    @PUT("users/{userId}")
    suspend fun updateUser(
        @Body fields: Map<String, Any?>,
        @Path("userId") userId: String
    ): Response<Unit>

    @GET("users/{userId}")
    suspend fun getUser(
        @Path("userId") userId: String
    ): Response<User>

    /**
     * giftCardStatusFilter is dropped when null; otherwise the registered string converter, or
     * toString(), turns it into the query value.
     */
    @GET("users/{userId}/giftcards")
    suspend fun getUserGiftCards(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested?,
        @Query("giftCardStatusFilter") giftCardStatusFilter: GiftCardStatusFilter?
    ): Response<UserGiftCard>

    @POST("users/{userId}/loyalty")
    suspend fun addLoyalty(
        @Body fields: Map<String, Any?>,
        @Path("userId") userId: String
    ): Response<Unit>

    /**
     * The path starts with the user id itself rather than users/, so the request goes to the base
     * URL followed by the id and /claimpoints.
     */
    @POST("{userId}/claimpoints")
    suspend fun claimPoints(
        @Path("userId") userId: String,
        @Body fields: Map<String, Any?>
    ): Response<ClaimedPointsResponse>

    @POST("users/{userId}/loyalty/digital")
    suspend fun addDigitalLoyalty(
        @Body fields: Map<String, Any?>,
        @Path("userId") userId: String
    ): Response<Unit>

    @DELETE("users/{userId}")
    suspend fun deleteUser(
        @Path("userId") userId: String
    ): Response<Unit>

    @PUT("users/{userId}/password")
    suspend fun updatePassword(
        @Path("userId") userId: String,
        @Body fields: Map<String, Any?>
    ): Response<Unit>

    @PUT("users/{userId}/login")
    suspend fun updateLogin(
        @Path("userId") userId: String,
        @Body fields: Map<String, Any?>
    ): Response<Unit>

    @GET("users/{userId}/agreements")
    suspend fun getCustomerAgreements(
        @Path("userId") userId: String
    ):Response<CustomerAgreements>

    @POST("users/{userId}/agreements")
    suspend fun updateCustomerAgreements(
        @Body customerAgreements: CustomerAgreements,
        @Path("userId") userId: String
    ): Response<CustomerAgreements>

    /**
     * POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("users/{userId}/verifyDateOfBirth")
    suspend fun verifyDateOfBirth(
        @Path("userId") userId: String): Response<AgeVerificationResponse>
}
