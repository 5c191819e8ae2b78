package com.gartetra.powerreviews.network.model.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the submit-review request.
 */
@Keep
data class ReviewSubmitFields(
    @SerializedName("fields") val fields: List<RequestTemplateField>,
)
