/*
 * Lists the root category kinds, with Gson mapping each SerializedName string to its constant.
 */
package com.gartetra.makeup.models.arwen

import com.google.gson.annotations.SerializedName

enum class ArwenType {

    @SerializedName("category")
    CATEGORY,

    @SerializedName("looks")
    LOOKS,

    @SerializedName("products")
    PRODUCTS

}
