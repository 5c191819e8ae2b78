/*
 * Gson-mapped model of one page of reviews: an optional page id and rollup plus the review list,
 * with JSON keys fixed by @SerializedName.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollup

@Keep
data class ProductReviewResult(
    @SerializedName("page_id") val pageId: String?,
    @SerializedName("rollup") val rollup: ProductRollup?,
    @SerializedName("reviews") val reviews : List<ProductReview>,
)
