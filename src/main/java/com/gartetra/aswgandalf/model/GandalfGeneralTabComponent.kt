/*
 * Describes a tab as its list of nested components, plus an optional nestedComponents string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so equals and hashCode compare by reference.
 */
class GandalfGeneralTabComponent(
    @SerializedName("gandalfNestedComponents")
    val gandalfNestedComponents: List<GandalfComponent>,
    @SerializedName("nestedComponents")
    val nestedComponents: String? = null
) : GandalfComponent()
