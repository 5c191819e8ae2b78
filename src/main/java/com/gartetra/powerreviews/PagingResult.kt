/*
 * Carries one item of a paged review list: an optional page id, paging data, a review or a rollup,
 * each null by default.
 */
package com.gartetra.powerreviews

import com.gartetra.powerreviews.network.model.paging.PagingData
import com.gartetra.powerreviews.network.model.product.review.ProductReview
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollup

data class PagingResult(
    val pageId: String? = null,
    val paging: PagingData? = null,
    val review: ProductReview? = null,
    val rollup: ProductRollup? = null
)
