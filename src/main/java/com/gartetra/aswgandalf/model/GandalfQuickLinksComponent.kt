/*
 * Gson-mapped quick links component that holds a list of icon link components plus an optional
 * layout string.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfQuickLinksComponent(
    @SerializedName("gandalfIconLinkComponents")
    val gandalfIconLinkComponents: List<GandalfIconLinkComponent>,
    @SerializedName("gandalfLayout")
    val gandalfLayout: String?
) : GandalfComponent()
