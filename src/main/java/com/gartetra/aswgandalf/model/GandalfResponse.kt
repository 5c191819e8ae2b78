/*
 * Gson-mapped top-level response that holds the content slots, build, version, last-update, type
 * and identifier strings, and exposes its components through a derived property.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfResponse(
    @SerializedName("contentSlots")
    val contentSlots: GandalfContentSlots,
    @SerializedName("gandalfBuild")
    val gandalfBuild: String,
    @SerializedName("gandalfLastUpdate")
    val gandalfLastUpdate: String,
    @SerializedName("gandalfVersion")
    val gandalfVersion: String,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("uuid")
    val uuid: String
) {
    /**
     * Reads only the first content slot and is recomputed on each access; if there are no slots,
     * or a null appears along the chain, it yields an empty list.
     */
    val components: List<GandalfComponent>
        get() = contentSlots.contentSlot.firstOrNull()?.components?.component ?: listOf()
}
