/*
 * Draws a two-row review summary header: the top row pairs the average rating and star bar with
 * the total review count, and the bottom row pairs the percentage who would recommend with a
 * rating distribution. Every figure is read from the first item of the paging data. When the items
 * are null or not yet loaded, each value falls back to zero or an empty histogram, so the layout
 * still renders before data arrives. The caller's primary colour tints the faint background icons,
 * stars, count and bars, and the text colour is used for labels.
 */
package com.gartetra.powerreviews.ui.read.sd

import androidx.annotation.Keep
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.ui.common.RatingBar
import com.gartetra.powerreviews.ui.read.overview.RatingDistributionComposable
import java.util.Formatter
import java.util.Locale

@Composable
@Keep
fun SDPowerReviewsOverviewComposable(
    pagingItems: LazyPagingItems<PagingResult>?,
    primaryColor: Color,
    textColor: Color
) {
    // The first item carries both the product rollup and the paging totals
    val rollupIndex = 0
    // The itemCount check keeps get(0) from being called on an empty list. Any null along the
    // chain leaves rollup or paging null, and the later fallbacks handle that.
    val rollup = pagingItems?.takeIf { it.itemCount > 0 }?.get(rollupIndex)?.rollup
    val paging = pagingItems?.takeIf { it.itemCount > 0 }?.get(rollupIndex)?.paging
    Column(
        modifier = Modifier
            .padding(end = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The icon is a faint watermark behind the score: tinted with the primary colour
                // at 10% alpha, and centred by the box.
                Image(
                    painter = painterResource(id = R.drawable.icon_sd_fill),
                    contentDescription = "",
                    modifier = Modifier.size(120.dp),
                    contentScale = ContentScale.Fit,
                    alpha = 0.1f,
                    colorFilter = ColorFilter.tint(primaryColor)
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Locale.US keeps a dot as the decimal separator on every device. One decimal
                    // place rounds the value, so 4.36 shows as "4.4" and a missing rollup shows
                    // "0.0".
                    Text(
                        text = Formatter(Locale.US).format("%.1f", rollup?.averageRating ?: 0F).toString(),
                        color = textColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Normal
                    )

                    // The bar gets the same unrounded average as the text, or 0 when there is no
                    // rollup.
                    RatingBar(
                        rating = rollup?.averageRating ?: 0F,
                        starSize = 14.dp,
                        activeColor = primaryColor,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.power_reviews_overview_overall_score_title),
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
                // Shows the total result count from the first page's paging data, which is not the
                // number of items loaded so far, or 0 when none is available.
                Text(
                    text = (paging?.totalResults ?: 0).toString(),
                    color = primaryColor,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
                // Only the first character is title-cased, so a resource reading "reviews" appears
                // as "Reviews".
                Text(
                    text = stringResource(R.string.power_reviews_reviews).replaceFirstChar { it.titlecaseChar() },
                    modifier = Modifier.padding(start = 4.dp),
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // The second row repeats the equal-weight split: recommendation on the left, histogram on
        // the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Here the weight comes before the size. The weight still decides the width, and the
            // height stays at 80dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_thumb_up_filled),
                    contentDescription = "",
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Fit,
                    alpha = 0.1f,
                    colorFilter = ColorFilter.tint(primaryColor)
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The ratio is scaled to a percentage and truncated by toInt, not rounded:
                    // 0.876 becomes "87%". A missing rollup shows "0%".
                    Text(
                        text = "${rollup?.let { (it.recommendedRatio * 100).toInt() } ?: 0}%",
                        color = textColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // uppercase() uses the device's default locale, unlike the fixed US formatting
                    // of the average.
                    Text(
                        text = stringResource(R.string.power_reviews_would_recommend).uppercase(),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = textColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // A missing rollup passes an empty histogram, so the distribution renders with no data
            // instead of failing. The primary colour serves as both the progress and the icon
            // tint.
            RatingDistributionComposable(
                modifier = Modifier
                    .weight(1f),
                ratingHistogram = rollup?.ratingHistogram ?: emptyList(),
                progressColor = primaryColor,
                textColor = textColor,
                iconTint = primaryColor,
                showTitle = true
            )
        }
    }
}
