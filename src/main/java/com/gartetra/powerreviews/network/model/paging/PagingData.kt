package com.gartetra.powerreviews.network.model.paging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Paging block of a reviews response; page numbers start at 1.
 */
@Keep
data class PagingData(
    @SerializedName("total_results") val totalResults: Int = 0,
    @SerializedName("pages_total") val pagesTotal: Int = 0,
    @SerializedName("page_size") val pageSize: Int = 0,
    @SerializedName("current_page_number") val currentPageNumber: Int = 1,
    @SerializedName("next_page_url") val nextPageUrl: String? = null,
)
