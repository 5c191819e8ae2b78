/*
 * Maps JSON status strings such as "lowStock" to enum constants through Gson's @SerializedName. A
 * string that matches no constant yields null.
 */
package com.gartetra.asw.consumer2.network.model.product

import com.google.gson.annotations.SerializedName

enum class StockLevelStatus {
    @SerializedName("inStock")
    IN_STOCK,
    @SerializedName("lowStock")
    LOW_STOCK,
    @SerializedName("outOfStock")
    OUT_OF_STOCK,
    @SerializedName("inStoreOnly")
    IN_STORE_ONLY,
    @SerializedName("noInfo")
    NO_INFO
}
