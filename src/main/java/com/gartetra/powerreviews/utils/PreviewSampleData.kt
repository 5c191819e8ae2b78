/*
 * Holds one fixed PagingResult that pairs a ProductReview with a ProductRollup, both filled with
 * placeholder text and small numbers. The review details are built from positional arguments. The
 * review's badges are all set to true for staff reviewer, verified reviewer and verified buyer.
 * The rollup carries three properties of the STANDARD display type: one with no values, and two
 * with a single value each. It also holds two faceoff entries rated 5.0 and 1.0. Nothing here is
 * loaded or computed at run time; every value is a literal.
 */
package com.gartetra.powerreviews.utils

import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.network.model.product.review.ProductReview
import com.gartetra.powerreviews.network.model.product.review.ProductReviewBadges
import com.gartetra.powerreviews.network.model.product.review.ProductReviewDetails
import com.gartetra.powerreviews.network.model.product.review.ProductReviewProperty
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollup
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollupFaceoff
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollupProperty
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollupPropertyValue
import com.gartetra.powerreviews.network.model.product.rollup.RollupDisplayType

/**
 * As a Kotlin object, its single instance and sampleData are created on first access, so every
 * reader shares the same PagingResult instance.
 */
internal object PreviewSampleData {
    /**
     * ProductReviewDetails and ProductRollup take their arguments by position, so each literal
     * lands in whichever parameter sits at that index. Reordering or inserting same-typed
     * constructor parameters would still compile but would move these values into other fields.
     * The rollup properties use named arguments and stay correct under such changes. Each property
     * reuses RollupDisplayType.STANDARD.value for both id and imageName, and all three share a
     * sortOrder of 4.0f.
     */
    val sampleData = PagingResult(
        review = ProductReview(
            details = ProductReviewDetails(
                "Test Comments",
                "Test Headline",
                "Test Brand Url",
                "Test Logo Uri",
                "Test Brand Name",
                "Test Nickname",
                listOf(
                    ProductReviewProperty(
                        key = "Test",
                        label = "Test",
                        type = "Test",
                        value = listOf("Test")
                    )
                ),
                "Test",
                "Test Product Name",
                "Test",
                1L,
                "Test Brand Resp",
                1,
                "Test Source",
                "Test DC",
                "Test Location",
                1L,
                1L,
                "Test Bottomline",
                "Test Page Id",
                "Test Product Variant",
                "Test",
                "Test",
                1,
                1,
                ""
            ), badges = ProductReviewBadges(
                isStaffReviewer = true,
                isVerifiedReviewer = true,
                isVerifiedBuyer = true
            )
        ),
        rollup = ProductRollup(
            listOf(
                ProductRollupProperty(
                    id = RollupDisplayType.STANDARD.value,
                    name = "Test",
                    fullName = "Test",
                    imageName = RollupDisplayType.STANDARD.value,
                    values = listOf(),
                    sortOrder = 4.0f,
                    facets = listOf()
                ),
                ProductRollupProperty(
                    id = RollupDisplayType.STANDARD.value,
                    name = "fragrancepros",
                    fullName = "Test Pro Label",
                    imageName = RollupDisplayType.STANDARD.value,
                    values = listOf(ProductRollupPropertyValue("Test Pro", 5)),
                    sortOrder = 4.0f,
                    facets = listOf()
                ),
                ProductRollupProperty(
                    id = RollupDisplayType.STANDARD.value,
                    name = "fragrancecons",
                    fullName = "Test Con Label",
                    imageName = RollupDisplayType.STANDARD.value,
                    values = listOf(ProductRollupPropertyValue("Test Con", 5)),
                    sortOrder = 4.0f,
                    facets = listOf()
                )
            ),
            listOf(500, 4, 3, 2, 1),
            listOf(5, 4, 3, 2, 1),
            5,
            1,
            3.4f,
            0.8f,
            listOf(),
            ProductRollupFaceoff(name = "Test", priorDisplay = "Test", rating = 5.0f, ugcId = 1),
            ProductRollupFaceoff(
                name = "Test",
                priorDisplay = "Test",
                rating = 1.0f,
                ugcId = 1
            ),
            1,
            1,
            1,
            1,
            1
        )
    )
}
