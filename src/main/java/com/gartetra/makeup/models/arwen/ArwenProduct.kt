/*
 * Holds one product entry read from JSON with Gson; each property is bound to the key in its
 * SerializedName annotation, and the nullable ones may be absent or null in the payload.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The generated equals and hashCode compare all thirteen properties, and title is the only var, so
 * it can be changed after parsing.
 */
data class ArwenProduct(
    @SerializedName("color")
    val color: String,
    @SerializedName("color_description")
    val colorDescription: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("ean")
    val ean: Boolean?,
    @SerializedName("eanCode")
    val eanCode: String?,
    @SerializedName("gloss")
    val gloss: Double,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("provider_info")
    val providerInfo: ProviderInfo?,
    @SerializedName("related")
    val related: List<String>?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("transparency")
    val transparency: Double
){
    data class ProviderInfo(
            @SerializedName("shade") val shade: HashMap<String, String>
    )
}
