/*
 * Requests a forgotten-password token by passing the given fields to ForgottenPasswordService,
 * then hands the Retrofit response to callNetwork, whose ApiResponse with a Unit body is returned.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.ForgottenPasswordService
import retrofit2.Response

class ForgottenPasswordController(private val service: ForgottenPasswordService) {

    suspend fun forgotPasswordTokens(fields: NavigationFields): ApiResponse<Unit, Response<Unit>> {
        return callNetwork {
            service.requestForgottenPasswordToken(fields = fields)
        }
    }


}
