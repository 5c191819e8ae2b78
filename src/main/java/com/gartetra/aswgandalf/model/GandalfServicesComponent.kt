/*
 * Gson-mapped services component that carries a non-null list of icon link components.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfServicesComponent(
    @SerializedName("gandalfIconLinkComponents")
    val gandalfIconLinkComponents: List<GandalfIconLinkComponent>
) : GandalfComponent()
