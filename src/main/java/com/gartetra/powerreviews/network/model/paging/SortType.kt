package com.gartetra.powerreviews.network.model.paging

/**
 * Review orders; value is what the read service takes as "sort".
 */
enum class SortType(val value: String) {
    MOST_HELPFUL("MostHelpful"),
    NEWEST("Newest"),
    OLDEST("Oldest"),
    LOWEST_RATING("LowestRating"),
    HIGHEST_RATING("HighestRating"),
    MEDIA_SORT("MediaSort"),
}
