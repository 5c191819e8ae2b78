/*
 * Lists the reasons a review can be flagged, each constant pairing with a lowercase snake_case
 * string held in value.
 */
package com.gartetra.powerreviews.network.model.product.review

import androidx.annotation.Keep

@Keep
enum class FlagType(val value: String) {
    PROFANE("profane"),
    COPYRIGHT("copyright"),
    WRONG_PRODUCT("wrong_product"),
    NOT_REVIEW("not_review"),
    SPAM("spam"),
    CUSTOMER_IMAGE("customer_image"),
    DUPLICATE("duplicate"),
    OTHER("other")
}
