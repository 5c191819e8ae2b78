/*
 * Top-level holder of every content slot, read from the JSON key contentSlot.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfContentSlots(
    @SerializedName("contentSlot")
    val contentSlot: List<GandalfContentSlot>
)
