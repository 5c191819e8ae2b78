/*
 * Draws a rating distribution: an optional bold title above one row per histogram entry, listed
 * from the last entry to the first. Each row shows a numeric label, a star icon, a thin bar filled
 * by that entry's share of all reviews, and the raw count right-aligned. Colors, star size and
 * spacing come from the caller, and the track color defaults to an app color resource.
 */
package com.gartetra.powerreviews.ui.read.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.utils.RalewayFonts

/**
 * Design of Rating Distribution
 *
 * @param modifier modifier to shape the distribution container
 * @param ratingHistogram array with the distribution of ratings. Each position is the amount of reviews for each rating.
 * @param showTitle if true, the composable will show the rating distribution title
 */
@Composable
fun RatingDistributionComposable(
    modifier: Modifier,
    ratingHistogram: List<Int>,
    progressColor: Color,
    textColor: Color,
    trackColor: Color = colorResource(id = R.color.PowerReviewTrackColor),
    iconTint: Color = Color.Unspecified,
    starSize: Dp = 8.dp,
    starSpacing: Dp = 0.dp,
    showTitle: Boolean
) {
    // The caller's modifier sizes the whole block, and centering here only affects the title,
    // since the inner column sets its own alignment.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showTitle) {
            Text(
                text = stringResource(id = R.string.power_reviews_rating_distribution),
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = RalewayFonts.ralewayFontFamily
            )
        }
        // The 16dp top gap is applied only when a title sits above. Rows align to the start, so
        // their labels line up on the left.
        Column(
            modifier = Modifier.padding(top = if (showTitle) 16.dp else 0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Highest rating first: the row label counts down from the histogram size
            ratingHistogram.reversed().forEachIndexed { index: Int, rating: Int ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label depends only on the row's position, so the first list entry is
                    // labelled 1. For a size of 5, index 0 shows "5" and index 4 shows "1".
                    Text(
                        text = (ratingHistogram.size - index).toString(),
                        color = textColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = RalewayFonts.ralewayFontFamily
                    )
                    // With the default starSpacing of 0dp, the star touches the label.
                    Spacer(
                        modifier = Modifier.width(starSpacing)
                    )
                    // The null contentDescription keeps the star out of accessibility output. The
                    // default Unspecified tint draws the drawable in its own colors.
                    Icon(
                        painterResource(id = R.drawable.icon_star_rating),
                        contentDescription = null,
                        modifier = Modifier.size(starSize),
                        tint = iconTint
                    )
                    // The bar is filled by this count over the total. For [1, 0, 2, 3, 4] the
                    // total is 10, so the count 4 fills 0.4. A zero total, from an empty or
                    // all-zero list, gives 0f instead of dividing by zero. The weight lets the bar
                    // take whatever width the label, star and count leave.
                    LinearProgressIndicator(
                        progress = if (ratingHistogram.sum() > 0) rating.toFloat() / ratingHistogram.sum() else 0f,
                        modifier = Modifier
                            .height(3.dp)
                            .weight(1f, true)
                            .padding(horizontal = 8.dp),
                        color = progressColor,
                        trackColor = trackColor,
                        strokeCap = StrokeCap.Round,
                    )
                    // A minimum width with end alignment keeps one- to three-digit counts flush
                    // right, so bars in every row end at the same x.
                    Text(
                        text = rating.toString(),
                        modifier = Modifier
                            .widthIn(min = 32.dp),
                        color = textColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = RalewayFonts.ralewayFontFamily,
                        textAlign = TextAlign.End
                    )
                }
                // Because the column's spacing is 0dp, this 6dp spacer is the only gap between
                // rows. It also follows the last row.
                Spacer(
                    modifier = Modifier.height(6.dp)
                )
            }
        }
    }
}
