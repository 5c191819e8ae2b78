/*
 * Describes a grid layout as a list of block slot components next to a separate
 * blockSlotsComponents string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

/**
 * Both properties are non-null and have no defaults.
 */
data class GandalfGridLayoutComponent(
    @SerializedName("gandalfBlockSlotsComponents")
    val gandalfBlockSlotsComponents: List<GandalfComponent>,
    @SerializedName("blockSlotsComponents")
    val blockSlotsComponents: String
) : GandalfComponent()
