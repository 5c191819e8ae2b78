/*
 * Gson-mapped placement response: categories by id, each listing placements whose androidId, icon
 * and description are declared nullable, so any of them may be absent.
 */
package com.gartetra.makeup.models.placement

import com.google.gson.annotations.SerializedName

data class PlacementResponse(
    @SerializedName("categories") val categories: List<Category>
) {
    data class Category(
        @SerializedName("id") val id: String,
        @SerializedName("placements") val placements: List<Placement>
    )

    data class Placement(
        @SerializedName("id") val id: String,
        @SerializedName("androidId") val androidId: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("description") val description: String?
    )
}
