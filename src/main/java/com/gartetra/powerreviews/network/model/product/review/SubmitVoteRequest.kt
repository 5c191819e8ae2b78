/*
 * Gson-mapped vote model: the content id may be null, while the merchant id and vote type must
 * always be given.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubmitVoteRequest(
    @SerializedName("ugc_id") val ugcId: Int?,
    @SerializedName("merchant_id") val merchantId: String,
    @SerializedName("vote_type") val voteType: String,
)
