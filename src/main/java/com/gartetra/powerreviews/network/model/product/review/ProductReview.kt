/*
 * Holds one review as Gson maps it from snake_case JSON keys, nesting details, badges, media items
 * and metrics under four separate identifiers.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.gartetra.powerreviews.network.model.media.MediaItem

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null instead of failing the parse.
 */
@Keep
data class ProductReview(
    @SerializedName("ugc_id")
    val ugcId: Int? = null,
    @SerializedName("legacy_id")
    val legacyId: Int? = null,
    @SerializedName("review_id")
    val reviewId: Int? = null,
    @SerializedName("internal_review_id")
    val internalReviewId: Int? = null,
    @SerializedName("details")
    val details: ProductReviewDetails? = null,
    @SerializedName("badges")
    val badges: ProductReviewBadges? = null,
    @SerializedName("media")
    val media: List<MediaItem>? = null,
    @SerializedName("metrics")
    val metrics: ProductReviewMetrics? = null
)
