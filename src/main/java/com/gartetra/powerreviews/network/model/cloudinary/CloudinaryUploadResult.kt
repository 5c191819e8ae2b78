/*
 * Describes a Cloudinary upload response that Gson parses from the snake_case keys named in the
 * annotations into nullable properties defaulting to null. The error field has no annotation, so
 * Gson matches it by its field name, and because it is private only this class can read it.
 */
package com.gartetra.powerreviews.network.model.cloudinary

import com.google.gson.annotations.SerializedName

data class CloudinaryUploadResult(
    private val error: CloudinaryError? = null,

    @SerializedName("asset_id")
    val assetId: String? = null,

    @SerializedName("public_id")
    val publicId: String? = null,

    @SerializedName("bytes")
    val bytes: Int? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("size")
    val size: Int? = null,

    @SerializedName("format")
    val format: String? = null,

    @SerializedName("resource_type")
    val resourceType: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("secure_url")
    val secureUrl: String? = null,

    @SerializedName("delete_token")
    val deleteToken: String? = null
)
