package com.gartetra.powerreviews.network.model.product.rollup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A rated property of the product rollup (for example the pros and cons), with its counted values.
 */
@Keep
data class ProductRollupProperty(
    @SerializedName("id") val id: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("display_type") val displayType: String? = null,
    @SerializedName("image_name") val imageName: String? = null,
    @SerializedName("values") val values: List<ProductRollupPropertyValue>? = null,
    @SerializedName("sort_order") val sortOrder: Float? = null,
    @SerializedName("facets") val facets: List<Any>? = null,
)
