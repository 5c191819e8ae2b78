/*
 * Describes a container that nests other components, with an optional background color and an
 * optional nestedComponents string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class GandalfGeneralContainerComponent(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("gandalfNestedComponents")
    val gandalfNestedComponents: List<GandalfComponent>? = null,
    @SerializedName("nestedComponents")
    val nestedComponents: String? = null
) : GandalfComponent()
