/*
 * Carries a review's helpful and not-helpful vote counts, its rating and its helpful score,
 * decoded by Gson.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductReviewMetrics(
    @SerializedName("helpful_votes")
    val helpfulVotes: Int,
    @SerializedName("not_helpful_votes")
    val notHelpfulVotes: Int,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("helpful_score")
    val helpfulScore: Int
)
