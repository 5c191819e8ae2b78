/*
 * Holds a non-null list of content hub tile components that Gson reads from the gandalfTiles key.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfHarmochromiaComponent(
    @SerializedName("gandalfTiles")
    val gandalfTiles: List<GandalfContentHubTileComponent>
) : GandalfComponent()
