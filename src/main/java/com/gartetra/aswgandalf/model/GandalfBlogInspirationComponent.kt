/*
 * Gson model for a blog inspiration section: an optional header, parsed content hub tiles, and the
 * tiles as a raw string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfBlogInspirationComponent(
    @SerializedName("gandalfTiles") val gandalfTiles: List<GandalfContentHubTileComponent>,
    @SerializedName("header") val header: String?,
    @SerializedName("tiles") val tiles: String?
) : GandalfComponent()
