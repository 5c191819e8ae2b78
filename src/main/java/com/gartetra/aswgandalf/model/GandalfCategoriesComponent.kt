/*
 * Gson model for a categories section made up of a list of icon link components.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfCategoriesComponent(
    @SerializedName("gandalfIconLinkComponents") val gandalfIconLinkComponents: List<GandalfIconLinkComponent>
) : GandalfComponent()
