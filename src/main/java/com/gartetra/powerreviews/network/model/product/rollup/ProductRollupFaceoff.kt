package com.gartetra.powerreviews.network.model.product.rollup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The most helpful positive or negative review shown side by side in the rollup.
 */
@Keep
data class ProductRollupFaceoff(
    @SerializedName("name") val name: String? = null,
    @SerializedName("prior_display") val priorDisplay: String? = null,
    @SerializedName("rating") val rating: Float = 0f,
    @SerializedName("ugc_id") val ugcId: Int? = null,
    @SerializedName("comments") val comments: String = "",
)
