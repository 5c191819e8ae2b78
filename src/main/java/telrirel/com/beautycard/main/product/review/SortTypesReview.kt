/*
 * Review sort options, each with a type string and the label shown in the sort list.
 */
package telrirel.com.beautycard.main.product.review

public enum class SortTypesReview(public val type: String, public val description: String) {
    MostRelevant("MostRelevant", "Most Relevant"),
    /**
     * Still listed on the sort screen, since only the description is filtered.
     */
    MostHelpful("", "Most Helpful"),
    RatingDesc("RatingDesc", "Highest to Lowest Rating"),
    RatingAsc("RatingAsc", "Lowest to Highest Rating"),
    MostRecent("MostRecent", "Most Recent");

    public companion object
}
