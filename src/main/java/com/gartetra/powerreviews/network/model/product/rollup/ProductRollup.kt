/*
 * Gson-mapped rating summary for a product: rating and review histograms and totals, average
 * rating, recommended ratio, media and optional positive and negative faceoffs. The faceoffs and
 * the native, sampling, sweepstakes, community-content and syndicated counts are nullable; the
 * rest are declared non-null.
 */
package com.gartetra.powerreviews.network.model.product.rollup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductRollup(
    val properties: List<ProductRollupProperty>,
    @SerializedName("rating_histogram") val ratingHistogram: List<Int>,
    @SerializedName("review_histogram") val reviewHistogram: List<Int>,
    @SerializedName("rating_count") val ratingCount: Int,
    @SerializedName("review_count") val reviewCount: Int,
    @SerializedName("average_rating") val averageRating: Float,
    @SerializedName("recommended_ratio") val recommendedRatio: Float,
    @SerializedName("media") val media: List<Any>,
    @SerializedName("faceoff_positive") val faceoffPositive: ProductRollupFaceoff?,
    @SerializedName("faceoff_negative") val faceoffNegative: ProductRollupFaceoff?,
    @SerializedName("native_review_count") val nativeReviewCount: Int?,
    @SerializedName("native_sampling_review_count") val nativeSamplingReviewCount: Int?,
    @SerializedName("native_sweepstakes_review_count") val nativeSweepstakesReviewCount: Int?,
    @SerializedName("native_community_content_review_count") val nativeCommunityContentReviewCount: Int?,
    @SerializedName("syndicated_review_count") val syndicatedReviewCount: Int?,
)
