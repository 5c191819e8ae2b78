/*
 * Holds an icon component's fields as read from JSON under the @SerializedName keys. Every field
 * is nullable, and several flag-like values stay strings, so readers must handle absent or
 * unparsed text.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfIconComponent(
    @SerializedName("ajax") val ajax: String?,
    @SerializedName("container") val container: Boolean?,
    @SerializedName("cssClass") val cssClass: String?,
    @SerializedName("forceNonAjaxWithRestriction") val forceNonAjaxWithRestriction: String?,
    @SerializedName("iconType") val iconType: String?,
    @SerializedName("image") val image: GandalfImage?,
    @SerializedName("parents") val parents: String?,
    @SerializedName("synchronizationBlocked") val synchronizationBlocked: String?
) : GandalfComponent()
