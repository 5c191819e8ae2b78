/*
 * Renders a ratings summary from the first item of a paging list: average score with stars and
 * review total, a recommend percentage, a rating histogram beside standard criteria, and a
 * tappable "read all reviews" row. Every section reads index 0 of pagingItems, so the summary
 * parts draw nothing when the list is null or still empty and fill in once the first item arrives.
 * The tap handler reads page id, review count and average rating from that same first item at
 * click time and hands them to the caller's callback.
 */
package com.gartetra.powerreviews.ui.read.tps

import androidx.annotation.Keep
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.network.model.product.rollup.RollupDisplayType
import com.gartetra.powerreviews.ui.common.RatingBar
import com.gartetra.powerreviews.ui.read.overview.ProductCriteriaComposable
import com.gartetra.powerreviews.ui.read.overview.RatingDistributionComposable
import java.util.Locale

/**
 * Colors are supplied by the caller rather than a theme; reviewsColor and textColor are swapped
 * between text and bars in the histogram and criteria sections.
 */
@Composable
@Keep
fun TPSPowerReviewsPDPComposable(
    pagingItems: LazyPagingItems<PagingResult>?,
    recommendColor: Color,
    reviewsColor: Color,
    textColor: Color,
    onReadAllReviewsClicked: (pageId: String, count: Int?, averageRating: Float?) -> Unit
) {
    // takeIf stops get(0) from running on an empty list, so rollup is null until the first item
    // loads and every rollup-gated section is skipped. Reading through get rather than peek also
    // signals the access to the paging library.
    val rollup = pagingItems?.takeIf { it.itemCount > 0 }?.get(0)?.rollup
    val data =
        remember {
            pagingItems?.takeIf { it.itemCount > 0 }?.get(0)?.paging
        }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    16.dp,
                    16.dp,
                    16.dp,
                    0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The score column appears only when an average exists; weight(1f) makes it split the
            // top row evenly with the recommend column, or fill it when alone.
            if (rollup?.averageRating != null) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Locale.US keeps a dot as the decimal mark whatever the device locale, so
                    // 4.36 shows as "4.4".
                    Text(
                        text = String.format(Locale.US, "%.1f", rollup.averageRating),
                        color = textColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold
                    )
                    RatingBar(
                        rating = rollup.averageRating,
                        starSize = 14.dp
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The count shown here comes from the first item's paging totals, not from
                        // rollup.reviewCount, which is what the tap callback sends.
                        Text(
                            text = "${pagingItems?.get(0)?.paging?.totalResults}",
                            color = reviewsColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(PowerReviewStringIds.power_reviews_reviews),
                            modifier = Modifier.padding(
                                start = 4.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 0.dp,
                            ),
                            color = textColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }

            if (rollup?.recommendedRatio != null) {
                // A ratio of exactly zero hides the column, so a product nobody recommends shows
                // no percentage rather than "0%".
                if (rollup.recommendedRatio > 0.0) {
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The ratio is scaled and truncated, not rounded: 0.875 becomes 87.5 and
                        // then "87%".
                        Text(
                            text = "${(rollup.recommendedRatio * 100).toInt()}%",
                            color = recommendColor,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(PowerReviewStringIds.power_reviews_would_recommend),
                            modifier = Modifier.padding(
                                horizontal = 16.dp
                            ),
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // Histogram and criteria each take weight 1f, so they split the row when both exist and
        // either one fills it alone.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    16.dp,
                    32.dp,
                    16.dp,
                    0.dp
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val histogram = rollup?.ratingHistogram

            // isNullOrEmpty covers a missing rollup, a missing histogram and an empty one in a
            // single check.
            if (!histogram.isNullOrEmpty()) {
                RatingDistributionComposable(
                    modifier = Modifier
                        .weight(1f),
                    ratingHistogram = histogram,
                    textColor = reviewsColor,
                    progressColor = textColor,
                    showTitle = false
                )
            }

            run {
                // Only properties whose displayType equals the STANDARD string are kept; a null
                // property list or no matches yield an empty list, which hides the criteria panel.
                val criteria = rollup?.properties?.filter {
                    it.displayType == RollupDisplayType.STANDARD.value
                } ?: emptyList()
                
                if (criteria.isNotEmpty()) {
                    // Rating Criteria
                    ProductCriteriaComposable(
                        modifier = Modifier
                            .weight(1f),
                        criteria = criteria,
                        textColor = textColor,
                        recommendedColor = reviewsColor
                    )
                }
            }
        }
        Divider(
            modifier = Modifier.padding(
                8.dp,
                16.dp,
                8.dp,
                0.dp,
            )
        )

        // Values are read from item 0 when the row is tapped, not captured during composition, so
        // they reflect whatever the list holds at that moment.
        fun onReadAllReviewsInternalClicked() {
            val pageId = run {
                // A missing page id becomes an empty string, while count and average rating stay
                // nullable and are passed through as null.
                pagingItems?.get(0)?.pageId
            } ?: ""

            val count = pagingItems?.get(0)?.rollup?.reviewCount
            val averageRating = pagingItems?.get(0)?.rollup?.averageRating
            onReadAllReviewsClicked(pageId, count, averageRating)
        }

        // clickable is applied before padding, so the padding is part of the touch area.
        Row(
            modifier = Modifier
                .clickable { onReadAllReviewsInternalClicked() }
                .padding(
                    16.dp,
                    8.dp,
                    16.dp,
                    8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(PowerReviewStringIds.power_reviews_read_all_reviews),
                color = textColor,
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp
            )
            // The weighted spacer takes all leftover width, pushing the chevron to the row's end.
            Spacer(
                Modifier
                    .weight(1f)
            )
            // Color.Unspecified applies no tint, so the icon's own fill is drawn; the empty
            // description leaves the label text as what accessibility services read for the row.
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = "",
                modifier = Modifier,
                tint = Color.Unspecified
            )
        }
        // Together with the padded divider above, this frames the read-all row top and bottom.
        Divider()
    }
}
