/*
 * Declares Retrofit suspend endpoints for a user's addresses, with paths relative to the base URL
 * given to ServiceFactory. Each returns a Response, so an HTTP error status comes back as a value
 * instead of an exception, and callers check isSuccessful or call parseApiError.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.AddressList
import com.gartetra.asw.consumer2.network.model.address.AddressSuggestion
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {
    @GET("users/{userId}/addresses")
    suspend fun getAddresses(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<AddressList>

    @GET("users/{userId}/addresses/billing")
    suspend fun getBillingAddress(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<AddressList>

    @POST("users/{userId}/addresses/verification")
    suspend fun verifyAddress (
        @Body address: Address,
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<AddressSuggestion>

    @POST("users/{userId}/addresses")
    @JvmSuppressWildcards
    suspend fun addAddress(
        @Body fieldsBody: Map<String, Any>,
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<Address>

    /**
     * Sends only the keys present in the map. The Unit response means success is judged from the
     * status code alone.
     */
    @PATCH("users/{userId}/addresses/{addressId}")
    @JvmSuppressWildcards
    suspend fun updateAddress(
        @Body fieldsBody: Map<String, Any>,
        @Path("userId") userId: String,
        @Path("addressId") addressId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<Unit>

    @DELETE("users/{userId}/addresses/{addressId}")
    suspend fun deleteAddress(
        @Path("userId") userId: String,
        @Path("addressId") addressId: String
    ): Response<Unit>
}
