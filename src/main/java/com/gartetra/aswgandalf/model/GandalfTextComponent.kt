/*
 * Gson-mapped text component whose icon links, link URL and localized URL are all nullable, so any
 * of them may be absent.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfTextComponent(
    @SerializedName("gandalfIconLinkComponents")
    val gandalfIconLinkComponents: List<GandalfIconLinkComponent>?,
    @SerializedName("urlLink")
    val urlLink: String?,
    @SerializedName("localizedUrl")
    val localizedUrl: String?
) : GandalfComponent()
