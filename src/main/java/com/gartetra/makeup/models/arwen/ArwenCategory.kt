/*
 * Gson-mapped, Serializable category that carries either a product list or looks, with render
 * assets and a title.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArwenCategory(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("localization_key")
    val localizationKey: String? = null,
    @SerializedName("looks")
    val looks: List<ArwenLook>? = null,
    @SerializedName("preview_image")
    val previewImage: String? = null,
    @SerializedName("products")
    val products: List<ArwenProduct>? = null,
    @SerializedName("render_assets")
    val renderAssets: List<String>,
    @SerializedName("title")
    val title: String
): Serializable {
    /**
     * Equality stays by identity, replacing the generated data-class equals. hashCode uses id,
     * which gives 0 when id is null.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
