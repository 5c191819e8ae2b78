package com.gartetra.powerreviews.network.model.template

import com.google.gson.annotations.SerializedName

/**
 * Template field definition. Recursive: a field may hold nested [fields].
 */
data class TemplateField(
    @SerializedName("id") val id: String? = null,
    @SerializedName("field_type") val fieldType: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("required") val required: Boolean? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("helper_text") val helperText: String? = null,
    @SerializedName("input_type") val inputType: String? = null,
    @SerializedName("answer_type") val answerType: String? = null,
    @SerializedName("max_length") val maxLength: Int? = null,
    @SerializedName("choices") val choices: List<TemplateChoice>? = null,
    @SerializedName("prompt") val prompt: String? = null,
    @SerializedName("composite_type") val compositeType: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("fields") val fields: List<TemplateField>? = null
)
