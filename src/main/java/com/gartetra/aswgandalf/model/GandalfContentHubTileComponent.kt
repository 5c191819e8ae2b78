/*
 * Component whose only payload is one non-null article, plus the shared fields.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

data class GandalfContentHubTileComponent(
    @SerializedName("article")
    val article: GandalfArticle
) : GandalfComponent()
