/*
 * Gson-mapped model for flagging user content, keyed by ugc_id, merchant, contact email, flag type
 * and comment; every field defaults to null, so callers may pass only the ones they know.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubmitFlagRequest(
    @SerializedName("ugc_id") val ugcId: Int? = null,
    @SerializedName("merchant_id") val merchantId: String? = null,
    @SerializedName("contact_email") val contactEmail: String? = null,
    @SerializedName("flag_type") val flagType: String? = null,
    @SerializedName("flag_comment") val flagComment: String? = null,
)
