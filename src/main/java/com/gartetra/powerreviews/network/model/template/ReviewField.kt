package com.gartetra.powerreviews.network.model.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A filled-in template field as it is submitted with a review.
 */
@Keep
data class ReviewField(
    @SerializedName("id") val id: String,
    @SerializedName("composite_type") val compositeType: String,
    @SerializedName("field_type") val fieldType: String,
    @SerializedName("label") val label: String,
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Any? = null,
    @SerializedName("choices") val choices: List<TemplateChoice>? = null,
    @SerializedName("composite_data") val compositeData: CompositeData? = null,
)
