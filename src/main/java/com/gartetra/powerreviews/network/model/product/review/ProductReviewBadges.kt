/*
 * Carries three reviewer badge flags that Gson reads from snake_case JSON keys.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * These Booleans are non-null with no defaults, so a missing key yields false, not null.
 */
@Keep
data class ProductReviewBadges(
    @SerializedName("is_staff_reviewer")
    val isStaffReviewer: Boolean,
    @SerializedName("is_verified_buyer")
    val isVerifiedBuyer: Boolean,
    @SerializedName("is_verified_reviewer")
    val isVerifiedReviewer: Boolean
)
