/*
 * Gson model of a promotional banner holding text, colour, image and link fields, each read from
 * the JSON key of the same name.
 */
package com.gartetra.aswgandalf.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor for Gson, and absent
 * keys stay null.
 */
data class GandalfPromoBannerComponent(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("backgroundImage")
    val backgroundImage: GandalfImage? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("colorText")
    val colorText: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("headerColor")
    val headerColor: String? = null,
    @SerializedName("localizedURLLink")
    val localizedURLLink: String? = null,
    @SerializedName("media")
    val media: GandalfImage? = null,
    @SerializedName("responsiveMedia")
    val responsiveMedia: GandalfMobile? = null,
    @SerializedName("urlLink")
    val urlLink: String? = null
) : GandalfComponent()
