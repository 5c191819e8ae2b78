/*
 * Builds a JSON request body from nested Gson classes: a list of key and value string pairs, and a
 * list of code and Boolean pairs. None of these classes is Parcelable; they only pass through
 * Gson. By default, Gson omits null fields when it writes JSON unless it is configured with
 * serializeNulls.
 */
package com.gartetra.asw.consumer2.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * The body that places an order: the payment parameters and the legal checks the user accepted.
 */
data class OrderProceed(
    @SerializedName("additionalPaymentParameters")
    val additionalPaymentParameters: AdditionalPaymentParameters? = null,
    @SerializedName("legalInfoList")
    val legalInfoList: List<LegalInfo>? = null
) {
    data class AdditionalPaymentParameters(
        @SerializedName("entries")
        val entries: List<AdditionalPaymentParametersEntry>? = null
    )

    data class AdditionalPaymentParametersEntry(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: String? = null
    )

    data class LegalInfo(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("value")
        val value: Boolean? = null
    )
}
