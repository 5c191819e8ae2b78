/*
 * Lists, replaces and deletes a user's stored payment details. Listing returns a
 * PaymentsDetailsResponse wrapper, while an update sends a single PaymentDetails. Update and
 * delete report their outcome only through the status code.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.order.PaymentsDetailsResponse
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentDetailsService {
    /**
     * saved is optional: null omits the filter, and otherwise it is sent as "true" or "false".
     */
    @GET("users/{userId}/paymentdetails")
    suspend fun getPaymentDetails(
        @Path("userId") userId: String,
        @Query("saved") saved: Boolean?
    ): Response<PaymentsDetailsResponse>

    /**
     * PUT replaces the entry with the whole PaymentDetails object, serialized by the Retrofit
     * instance's converter.
     */
    @PUT("users/{userId}/paymentdetails/{paymentDetailsId}")
    suspend fun updatePaymentDetails(
        @Path("userId") userId: String,
        @Path("paymentDetailsId") paymentDetailsId: String,
        @Body paymentDetails: PaymentDetails
    ): Response<Unit>

    @DELETE("users/{userId}/paymentdetails/{paymentDetailsId}")
    suspend fun deletePaymentDetails(
        @Path("userId") userId: String,
        @Path("paymentDetailsId") paymentDetailsId: String
    ): Response<Unit>
}
