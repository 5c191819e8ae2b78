/*
 * Gson model for a brand, identified by code and name and tied to a GandalfCategory.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfBrand(
    @SerializedName("category") val category: GandalfCategory,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
