/*
 * Wraps the list of components held by one content slot.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfComponentContainer(
    @SerializedName("component")
    val component: List<GandalfComponent>
)
