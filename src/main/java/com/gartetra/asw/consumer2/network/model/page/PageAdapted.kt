/*
 * Mirrors a CMS page's JSON nesting for Gson: the page holds ContentSlots, which holds a list of
 * ContentSlot, and each ContentSlot holds a ComponentList of Component objects.
 */
package com.gartetra.asw.consumer2.network.model.page

import com.google.gson.annotations.SerializedName

/**
 * A CMS page: its content slots, each holding a list of components.
 */
data class PageAdapted(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("contentSlots")
    val contentSlots: ContentSlots? = null
) {
    data class ContentSlots(
        @SerializedName("contentSlot")
        val contentSlot: List<ContentSlot>? = null
    )

    data class ContentSlot(
        @SerializedName("slotId")
        val slotId: String? = null,
        @SerializedName("position")
        val position: String? = null,
        @SerializedName("components")
        val components: ComponentList? = null
    )

    /**
     * Component is abstract, so Gson can fill this list only when it has an adapter or factory
     * that picks a concrete subclass.
     */
    data class ComponentList(
        @SerializedName("component")
        val component: List<Component>? = null
    )
}
