/*
 * Describes one labelled, typed attribute of a review, whose value is always a list of strings,
 * even for a single entry.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductReviewProperty(
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: List<String>
)
