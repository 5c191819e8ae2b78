package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

/**
 * Describes one content slot: its component container plus string name, position, slotId and
 * slotUuid.
 */
data class GandalfContentSlot(
    @SerializedName("components")
    val components: GandalfComponentContainer,
    @SerializedName("name")
    val name: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("slotId")
    val slotId: String,
    @SerializedName("slotUuid")
    val slotUuid: String
)
