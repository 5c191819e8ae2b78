/*
 * Lists, updates and deletes a user's stored payment details through PaymentDetailsService, with
 * each call wrapped in callNetwork to give an ApiResponse. The class holds no state besides the
 * injected service.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.order.PaymentsDetailsResponse
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentDetails
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.PaymentDetailsService
import retrofit2.Response

class PaymentDetailsController(private val paymentDetailsService: PaymentDetailsService) {

  suspend fun deletePaymentDetails(
    userId: String = "current",
    paymentDetailsId: String
  ): ApiResponse<Unit, Response<Unit>> {
    return callNetwork {
      paymentDetailsService.deletePaymentDetails(userId, paymentDetailsId)
    }
  }

  /**
   * Unlike the other two methods, userId has no default here. isActive is passed to the service as
   * given, null included.
   */
  suspend fun getPaymentDetailsList(
    userId: String,
    isActive: Boolean?
  ): ApiResponse<PaymentsDetailsResponse, Response<PaymentsDetailsResponse>> {
    return callNetwork { paymentDetailsService.getPaymentDetails(userId, isActive) }
  }

  /**
   * Passes the whole PaymentDetails object to the service's updatePaymentDetails. Success yields
   * only a Unit body.
   */
  suspend fun patchPaymentDetails(
    userId: String = "current",
    paymentDetailsId: String,
    details: PaymentDetails
  ): ApiResponse<Unit, Response<Unit>> {
    return callNetwork {
      paymentDetailsService.updatePaymentDetails(userId, paymentDetailsId, details)
    }
  }

}
