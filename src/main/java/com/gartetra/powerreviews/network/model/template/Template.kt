package com.gartetra.powerreviews.network.model.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The write-review form of a product: the fields to fill in.
 */
@Keep
data class Template(
    @SerializedName("page_id") val pageId: String? = null,
    @SerializedName("fields") val fields: List<TemplateField>? = null,
)
