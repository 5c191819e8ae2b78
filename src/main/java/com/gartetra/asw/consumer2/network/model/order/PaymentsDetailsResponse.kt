/*
 * Reads a list of payment entries from JSON through Gson and offers no Parcel support. Each
 * Payment keeps expiryMonth and expiryYear as strings and has three nullable flags. A missing
 * defaultPayment, saved or expired key therefore reads as null, not false.
 */
package com.gartetra.asw.consumer2.network.model.order

import com.gartetra.asw.consumer2.network.model.order.payment.CardType
import com.google.gson.annotations.SerializedName

/**
 * The user's saved payment cards.
 */
data class PaymentsDetailsResponse(
    @SerializedName("payments")
    val payments: List<Payment>? = null
) {
    /**
     * Every field defaults to null, so Kotlin emits a no-argument constructor that Gson can use to
     * build a Payment.
     */
    data class Payment(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("accountHolderName")
        val accountHolderName: String? = null,
        @SerializedName("cardNumber")
        val cardNumber: String? = null,
        @SerializedName("cardType")
        val cardType: CardType? = null,
        @SerializedName("expiryMonth")
        val expiryMonth: String? = null,
        @SerializedName("expiryYear")
        val expiryYear: String? = null,
        @SerializedName("defaultPayment")
        val defaultPayment: Boolean? = null,
        @SerializedName("saved")
        val saved: Boolean? = null,
        @SerializedName("expired")
        val expired: Boolean? = null
    )
}
