/*
 * Holds one page of review results that Gson parses from JSON, with each property matched to the
 * key in its annotation. Every field is nullable and defaults to null, so a missing key leaves it
 * null.
 */
package com.gartetra.powerreviews.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.gartetra.powerreviews.network.model.paging.PagingData
import com.gartetra.powerreviews.network.model.product.review.ProductReviewResult

@Keep
data class PowerReviewsResult(
    @SerializedName("configuration")
    val configuration: PowerReviewsConfiguration? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("paging")
    val paging: PagingData? = null,

    @SerializedName("results")
    val results: List<ProductReviewResult>? = null
)
