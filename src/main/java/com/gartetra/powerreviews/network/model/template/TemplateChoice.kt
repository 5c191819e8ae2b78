package com.gartetra.powerreviews.network.model.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One answer a template field offers.
 */
@Keep
data class TemplateChoice(
    @SerializedName("value") val value: String? = null,
)
