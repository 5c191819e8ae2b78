/*
 * Gson-mapped category component with an optional header and an optional list of nested entries,
 * each typed as the base component.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfTopCategoriesComponent(
    @SerializedName("gandalfNestedComponents")
    val gandalfNestedComponents: List<GandalfComponent>?,
    @SerializedName("header")
    val header: String?
) : GandalfComponent()
