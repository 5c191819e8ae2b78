package com.gartetra.powerreviews.network.model.product.rollup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One value of a rollup property and how many reviews chose it.
 */
@Keep
data class ProductRollupPropertyValue(
    @SerializedName("label") val label: String,
    @SerializedName("count") val count: Int,
)
