/*
 * Groups child categories under a titled, typed root read by Gson, and redefines equality so two
 * roots match on children, localization key, title and type, ignoring id.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

data class ArwenRootCategory(
    @SerializedName("categories")
    val categories: List<ArwenCategory>,
    @SerializedName("localization_key")
    val localizationKey: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: ArwenType
){
    // The id is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArwenRootCategory

        if (categories != other.categories) return false
        if (localizationKey != other.localizationKey) return false
        if (title != other.title) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // The hash is just the type's ordinal, so all roots of one ArwenType collide; it stays
        // consistent with equals because equal roots always have equal types.
        return type.ordinal
    }
}
