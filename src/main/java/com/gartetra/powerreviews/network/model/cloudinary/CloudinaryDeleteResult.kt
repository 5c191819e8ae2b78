/*
 * Cloudinary delete response; the unannotated, private error field matches by its own name.
 */
package com.gartetra.powerreviews.network.model.cloudinary

import com.google.gson.annotations.SerializedName

data class CloudinaryDeleteResult(
    @SerializedName("result")
    val result: String? = null,

    private val error: CloudinaryError? = null
)
