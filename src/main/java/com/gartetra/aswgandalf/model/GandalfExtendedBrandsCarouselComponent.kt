/*
 * Describes a brands carousel whose only content is an optional list of nested components read
 * from JSON.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfExtendedBrandsCarouselComponent(
    @SerializedName("gandalfNestedComponents")
    val gandalfNestedComponents: List<GandalfComponent>?
) : GandalfComponent()
