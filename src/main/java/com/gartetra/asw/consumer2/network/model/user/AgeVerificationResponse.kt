package com.gartetra.asw.consumer2.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * The result of checking the user's date of birth against the age the cart needs.
 */
data class AgeVerificationResponse(
    @SerializedName("result")
    val result: Status? = null,
    @SerializedName("message")
    val message: String? = null
) {
    enum class Status {
        SUCCESS,
        MISMATCH,
        INVALID
    }
}
