/*
 * Renders a scrollable review summary for one product from the first item of a paged result list:
 * overall score and review count, average rating with stars, recommended percentage, rating
 * distribution beside product criteria, optional pros and cons, and the most positive and most
 * negative reviews. All figures come from two values read at the top, the rollup and the paging
 * info of item zero, and every read falls back to a default, so missing data still draws a
 * complete layout. The interactor's UI state decides what is drawn: nothing when it reports an
 * error, otherwise either the summary or a spinner depending on the progress flag.
 */
package com.gartetra.powerreviews.ui.read.tps

import androidx.annotation.Keep
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewColorIds
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.PowerReviewsInteractor
import com.gartetra.powerreviews.network.model.product.rollup.RollupDisplayType
import com.gartetra.powerreviews.ui.common.RatingBar
import com.gartetra.powerreviews.ui.read.overview.ProductCriteriaComposable
import com.gartetra.powerreviews.ui.read.overview.RatingDistributionComposable

@Keep
@Composable
fun TPSOverviewScreenComposable(
    modifier: Modifier = Modifier,
    uiState: PowerReviewsInteractor.PowerReviewsUiState,
    items: LazyPagingItems<PagingResult>?,
    backgroundColor: Color = Color.Black,
    borderColor: Color = Color.Transparent,
    accentTextColor: Color = Color(0xff008566)
) {
    // The itemCount check runs before get(0), so an empty paged list yields a null rollup instead
    // of an index error, the same as a null list. Only item zero is read here; any later pages are
    // not used by this screen.
    val rollup = items?.takeIf { it.itemCount > 0 }?.get(0)?.rollup
    // Same guard as the line above; data supplies only totalResults for the review count.
    val data = items?.takeIf { it.itemCount > 0 }?.get(0)?.paging
    // When the state reports an error nothing is emitted at all, not even the spinner, so the
    // caller must show any error message itself.
    if (!uiState.hasError) {
        // The caller's modifier is applied first and the 16dp padding and scrolling are added
        // after it. The scroll state is remembered, so the scroll position survives recomposition
        // while this function stays in the composition.
        Column(modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())) {
            // This block and the spinner at the end are driven by the same isInProgress flag, so
            // exactly one of them is visible at any time.
            AnimatedVisibility(
                visible = uiState.isInProgress.not()
            ) {
                // Stacks the overview rows, the distribution and criteria, the pros and cons and
                // the face off, all centered horizontally.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Both child columns use weight 1f, so the review count block and the score
                    // block each get half of the row width.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Fixed label read from string resources and drawn with
                            // backgroundColor.
                            Text(
                                modifier = Modifier,
                                text = stringResource(id = PowerReviewStringIds.power_reviews_overall_score),
                                color = backgroundColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                modifier = Modifier,
                                text = stringResource(id = PowerReviewStringIds.power_reviews_based_on),
                                color = backgroundColor,
                                fontSize = 15.sp
                            )
                            Row {
                                // Falls back to "0" when there is no paging data or no
                                // totalResults, so the count never renders blank.
                                Text(
                                    modifier = Modifier,
                                    text = data?.totalResults?.toString() ?: "0",
                                    color = borderColor,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    modifier = Modifier
                                        .padding(start = 4.dp),
                                    text = stringResource(id = PowerReviewStringIds.power_reviews_reviews),
                                    color = backgroundColor,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }

                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Formats with Locale.US so the decimal separator is always a dot
                            // whatever the device locale, with one decimal place rounded, e.g.
                            // 4.46 prints as "4.5"; a missing rollup prints "0.0".
                            Text(
                                modifier = Modifier,
                                text = java.util.Formatter(java.util.Locale.US)
                                    .format("%.1f", rollup?.averageRating ?: 0f)
                                    .toString(),
                                color = backgroundColor,
                                fontSize = 42.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Reads the same average as the number above it, so the stars and the
                            // text always agree, with 0 stars when there is no rollup.
                            RatingBar(
                                rating = rollup?.averageRating ?: 0f,
                                starSize = 28.dp
                            )

                        }
                    }

                    // Two equal-weight texts share this row: the percentage on the left and the
                    // recommend label on the right.
                    Row(
                        modifier = Modifier.padding(top = 32.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The ratio is multiplied by 100 and truncated, not rounded, e.g. 0.857
                        // gives 85.7, then 85, shown as "85%".
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            text = "${rollup?.recommendedRatio?.times(100)?.toInt().toString()}%",
                            color = accentTextColor,
                            fontSize = 42.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        // The label takes the other half of the row and is centered within it.
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            text = stringResource(id = PowerReviewStringIds.power_reviews_recommend_this),
                            color = backgroundColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    //END OVERVIEW
                    Divider(modifier = Modifier.padding(vertical = 16.dp))
                    //RATING DISTRIBUTION
                    Row {
                        // A missing histogram is passed as an empty list, so the distribution
                        // always receives a non-null value.
                        RatingDistributionComposable(
                            modifier = Modifier.weight(1f),
                            ratingHistogram = (rollup?.ratingHistogram ?: listOf()),
                            progressColor = backgroundColor,
                            textColor = borderColor,
                            showTitle = true
                        )
                        //END RATING DISTRIBUTION
                        //PRODUCT CRITERIA
                        ProductCriteriaComposable(
                            modifier = Modifier.weight(1f),
                            criteria = rollup?.properties?.filter { it.displayType == RollupDisplayType.STANDARD.value }
                                ?: listOf(),
                            textColor = borderColor,
                            recommendedColor = backgroundColor
                        )
                        //END PRODUCT CRITERIA
                    }
                    // PROS AND CONS
                    (rollup?.properties?.find { it.key == "fragrancepros" }
                        ?: rollup?.properties?.find { it.key == "fragrancecons" })?.let {
                        // fillMaxWidth together with the two weight 1f columns splits the width
                        // evenly between pros and cons.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                        ) {
                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                // Only this header is uppercased; the cons header below keeps the
                                // case of its string resource.
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(id = PowerReviewStringIds.power_reviews_pros).uppercase(),
                                    color = backgroundColor,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Draws one bordered chip per value and nothing when the values
                                // list is null. Each chip reads as the uppercased label followed
                                // by the count in parentheses, e.g. label "Long lasting" with
                                // count 12 shows "LONG LASTING(12)". The 8dp top padding sits
                                // outside the hairline border and the 4dp padding sits inside it,
                                // because modifiers apply in order.
                                rollup?.properties?.find { it.key == "fragrancepros" }
                                    ?.let { property ->
                                        property.values?.forEach { propertyValue ->
                                            Text(
                                                modifier = Modifier
                                                    .padding(top = 8.dp)
                                                    .border(
                                                        width = Dp.Hairline,
                                                        color = colorResource(
                                                            id = PowerReviewColorIds.PowerReviewBorderColor
                                                        )
                                                    )
                                                    .padding(4.dp),
                                                text = "${propertyValue.label.uppercase()}(${propertyValue.count})",
                                                color = backgroundColor,
                                                fontSize = 11.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        }
                                    }


                            }
                            // Mirrors the pros column, reading the "fragrancecons" key.
                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                // Not uppercased, unlike the pros header.
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(id = PowerReviewStringIds.power_reviews_cons),
                                    color = backgroundColor,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Same chip layout and label format as the pros list, with the
                                // same null handling.
                                rollup?.properties?.find { it.key == "fragrancecons" }
                                    ?.let { property ->
                                        property.values?.forEach { propertyValue ->
                                            Text(
                                                modifier = Modifier
                                                    .padding(top = 8.dp)
                                                    .border(
                                                        width = Dp.Hairline,
                                                        color = colorResource(
                                                            id = PowerReviewColorIds.PowerReviewBorderColor
                                                        )
                                                    )
                                                    .padding(4.dp),
                                                text = "${propertyValue.label.uppercase()}(${propertyValue.count})",
                                                color = backgroundColor,
                                                fontSize = 11.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        }
                                    }

                            }
                        }
                    }
                    // END PROS AND CONS
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp)
                    )

                    //FACE OFF
                    Row(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No color is passed, so this label uses the default Material3 text color
                        // rather than the screen's color parameters.
                        Text(
                            modifier = Modifier,
                            text = stringResource(id = PowerReviewStringIds.power_reviews_most_positive),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // The weighted spacer takes all the free width, which pushes the rating
                        // bar to the right edge of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // With no positive face off data the stars default to 5.
                        RatingBar(
                            rating = rollup?.faceoffPositive?.rating ?: 5f,
                            starSize = 14.dp
                        )
                    }

                    // Missing comments render as an empty text, which still keeps its 16dp top
                    // padding.
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = rollup?.faceoffPositive?.comments ?: "",
                        color = backgroundColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // Same layout as the positive header row, with 16dp top padding instead of
                    // vertical padding.
                    Row(verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(top = 16.dp)) {
                        // Like the positive label, this uses the default text color.
                        Text(
                            modifier = Modifier,
                            text = stringResource(id = PowerReviewStringIds.power_reviews_most_negative),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // Pushes the negative rating bar to the right edge, as in the row above.
                        Spacer(modifier = Modifier.weight(1f))

                        // With no negative face off data the stars default to 1.
                        RatingBar(
                            rating = rollup?.faceoffNegative?.rating ?: 1f,
                            starSize = 14.dp
                        )
                    }
                    // Empty text when the negative comments are missing.
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = rollup?.faceoffNegative?.comments ?: "",
                        color = backgroundColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    //END FACE OFF
                }
            }
            // Shown while loading. It sits inside the same scrolling column, below the animated
            // summary block.
            AnimatedVisibility(
                visible = uiState.isInProgress
            ) {
                // An indeterminate spinner, because the loading state carries no progress value.
                CircularProgressIndicator()
            }
        }

    }
}
