/*
 * Pairs two icon components with link text and URLs; the three string fields default to null,
 * while icon and iconLink must always be passed explicitly.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfIconLinkComponent(
    @SerializedName("icon") val icon: GandalfIconComponent?,
    @SerializedName("iconLink") val iconLink: GandalfIconComponent?,
    @SerializedName("linkName") val linkName: String? = null,
    @SerializedName("localizedUrl") val localizedUrl: String? = null,
    @SerializedName("urlLink") val urlLink: String? = null
) : GandalfComponent()
