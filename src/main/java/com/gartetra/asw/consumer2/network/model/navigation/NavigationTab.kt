package com.gartetra.asw.consumer2.network.model.navigation

import com.gartetra.asw.consumer2.network.model.catalog.BrandData
import com.google.gson.annotations.SerializedName

/**
 * One tab of the shop: the category tree (type SHOP), the brands by initial (BRANDS) or a
 * product search (SEARCH).
 */
data class NavigationTab(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("navigation")
    val navigation: NavigationCategoryHierarchy? = null,
    @SerializedName("brands")
    val brands: LinkedHashMap<String, List<BrandData>>? = null,
    @SerializedName("search")
    val search: Search? = null
) {
    data class Search(
        @SerializedName("categoryCode")
        val categoryCode: String? = null,
        @SerializedName("query")
        val query: String? = null,
        @SerializedName("order")
        val order: String? = null
    )
}
