/*
 * Gson model for a grid that carries both the parsed layout component list and a raw
 * gridLayoutsComponents string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfBlocksGridComponent(
    @SerializedName("gandalfGridLayoutsComponents") val gandalfGridLayoutsComponents: List<GandalfGridLayoutComponent>,
    @SerializedName("gridLayoutsComponents") val gridLayoutsComponents: String
) : GandalfComponent()
