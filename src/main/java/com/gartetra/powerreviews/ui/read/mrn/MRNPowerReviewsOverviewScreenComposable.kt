/*
 * Renders a scrollable rating summary for one product from the first loaded paging item. The
 * item's rollup supplies the average, the recommend ratio, the histogram, the criteria properties,
 * the pros and cons tags and the most positive and most negative reviews, and its paging block
 * supplies only the review count. `uiState` controls the whole screen: nothing is drawn while a
 * load is in progress, and afterwards the error flag switches between the summary and a plain
 * error label. Missing values fall back to zero or hide their section, so a null or empty paging
 * list still yields a valid, mostly empty layout.
 */
package com.gartetra.powerreviews.ui.read.mrn

import androidx.annotation.Keep
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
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
import com.gartetra.powerreviews.PowerReviewsInteractor.PowerReviewsUiState
import com.gartetra.powerreviews.network.model.product.rollup.RollupDisplayType
import com.gartetra.powerreviews.ui.common.RatingBar
import com.gartetra.powerreviews.ui.read.overview.ProductCriteriaComposable
import com.gartetra.powerreviews.ui.read.overview.RatingDistributionComposable
import com.gartetra.powerreviews.utils.RalewayFonts
import java.util.Locale

@Keep
@Composable
fun MRNOverviewScreenComposable(
    modifier: Modifier = Modifier,
    uiState: PowerReviewsUiState,
    items: LazyPagingItems<PagingResult>?,
    textColor: Color,
    secondaryColor: Color,
) {
    // Only the first snapshot entry is read, and it is recomputed whenever the snapshot list
    // changes. A null `items`, an empty snapshot or a null placeholder entry gives a null rollup,
    // so every field read from it below falls back to a default.
    val rollup = remember(items?.itemSnapshotList) { items?.itemSnapshotList?.firstOrNull()?.rollup }
    // This is the same first entry as the rollup; its paging block is read only for
    // `totalResults`.
    val data = remember(items?.itemSnapshotList) { items?.itemSnapshotList?.firstOrNull()?.paging }

    // While `isInProgress` is true, this composable emits nothing at all, not even the error label
    // or the spacer.
    if (!uiState.isInProgress) {
        // The padding comes before `verticalScroll`, so the 16dp inset stays fixed around the
        // scrolling content instead of scrolling with it.
        Column(modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())) {
            // The whole summary fades in and out on `hasError`, which keeps the summary and the
            // error label from showing together.
            AnimatedVisibility(visible = !uiState.hasError) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Two columns with equal weight split the width in half: the left one holds
                    // the labels and the review count, and the right one holds the numeric average
                    // and its stars.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(
                            modifier = Modifier.weight(1F),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(PowerReviewStringIds.power_reviews_overall_score),
                                color = textColor,
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                            Text(
                                text = stringResource(PowerReviewStringIds.power_reviews_based_on),
                                modifier = Modifier.padding(top = 8.dp),
                                color = textColor,
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 14.sp
                            )
                            Row {
                                // If the paging data is missing, the count reads "0".
                                Text(
                                    text = (data?.totalResults ?: 0).toString(),
                                    color = secondaryColor,
                                    fontFamily = RalewayFonts.ralewayFontFamily,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Black
                                )
                                Text(
                                    text = stringResource(PowerReviewStringIds.power_reviews_reviews),
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = textColor,
                                    fontFamily = RalewayFonts.ralewayFontFamily,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(1F),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // `Locale.US` forces a dot as the decimal separator on every device,
                            // and "%.1f" rounds to one place. For example, 4.26 becomes "4.3", and
                            // a missing rating prints "0.0".
                            Text(
                                text = String.format(Locale.US, "%.1f", rollup?.averageRating ?: 0F),
                                color = textColor,
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Normal
                            )
                            // The same average, or 0 when it is absent, drives the star bar, so
                            // the number and the stars always agree.
                            RatingBar(
                                rating = rollup?.averageRating ?: 0F,
                                modifier = Modifier.padding(top = 8.dp),
                                starSize = 24.dp,
                                activeColor = secondaryColor,
                                inactiveColor = secondaryColor,
                            )
                        }
                    }
                    // The divider's top padding separates the score block from the recommend row.
                    Divider(modifier = Modifier.padding(top = 16.dp))
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The ratio is treated as a fraction and scaled by 100, then `toInt`
                        // truncates rather than rounds. For example, 0.876 gives 87.6 and then
                        // "87%", and a missing ratio gives "0%".
                        Text(
                            text = "${((rollup?.recommendedRatio ?: 0F) * 100).toInt()}%",
                            modifier = Modifier.weight(1F),
                            color = textColor,
                            fontFamily = RalewayFonts.ralewayFontFamily,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(PowerReviewStringIds.power_reviews_recommend_this),
                            modifier = Modifier.weight(1F),
                            color = textColor,
                            fontFamily = RalewayFonts.ralewayFontFamily,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                    Divider(modifier = Modifier.padding(vertical = 16.dp))
                    // The histogram and the criteria share this row, and each takes weight 1 only
                    // when it is drawn. If only one of them is present, it alone is weighted and
                    // fills the full width; if neither is, the row stays empty.
                    Row {
                        val ratingHistogram = rollup?.ratingHistogram
                        // `isNullOrEmpty` smart-casts `ratingHistogram` to non-null inside the
                        // branch, which is why it can be passed directly.
                        if (!ratingHistogram.isNullOrEmpty()) {
                            RatingDistributionComposable(
                                modifier = Modifier.weight(1F),
                                ratingHistogram = ratingHistogram,
                                progressColor = secondaryColor,
                                textColor = textColor,
                                trackColor = secondaryColor.copy(alpha = 0.2f),
                                showTitle = true
                            )
                        }
                        // Only properties whose `displayType` equals the STANDARD value count as
                        // criteria. A null property list skips the `let` block, and an empty
                        // filtered list draws nothing.
                        rollup?.properties?.filter { it.displayType == RollupDisplayType.STANDARD.value }
                            ?.let {
                                if (it.isNotEmpty()) {
                                    ProductCriteriaComposable(
                                        Modifier.weight(1F),
                                        it,
                                        textColor,
                                        secondaryColor,
                                        secondaryColor.copy(alpha = 0.2f)
                                    )
                                }
                            }
                    }
                    // The pros and cons lists are found by fixed property keys, and only the first
                    // match for each key is used.
                    val prosProp = rollup?.properties?.firstOrNull { it.key == "fragrancepros" }
                    val consProp = rollup?.properties?.firstOrNull { it.key == "fragrancecons" }
                    // The section appears if either list exists. A missing side still shows its
                    // header and icon, because its values default to an empty list and produce no
                    // tags.
                    if (prosProp != null || consProp != null) {
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)) {
                            // This is the pros column: an uppercased header with a thumb-up icon,
                            // then one tinted chip per value. For example, label "Long lasting"
                            // with count 12 renders as "LONG LASTING (12)". The order of the
                            // modifiers matters: the top padding sits outside the 20% alpha
                            // background, and the 4dp padding sits inside it as the chip's inner
                            // margin.
                            Column(modifier = Modifier.weight(1F)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = stringResource(PowerReviewStringIds.power_reviews_pros).uppercase(),
                                        color = textColor,
                                        fontFamily = RalewayFonts.ralewayFontFamily,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Icon(
                                        imageVector = Icons.Outlined.ThumbUp,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp)
                                    )
                                }
                                (prosProp?.values ?: emptyList()).forEach { item ->
                                    Text(
                                        text = "${item.label.uppercase()} (${item.count})",
                                        modifier = Modifier
                                            .padding(top = 8.dp)
                                            .background(secondaryColor.copy(alpha = 0.2f))
                                            .padding(4.dp),
                                        color = secondaryColor,
                                        fontFamily = RalewayFonts.ralewayFontFamily,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                            }
                            // The cons column mirrors the pros column with the cons key and a
                            // thumb-down icon, and it takes the other half of the width.
                            Column(modifier = Modifier.weight(1F)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = stringResource(PowerReviewStringIds.power_reviews_cons).uppercase(),
                                        color = textColor,
                                        fontFamily = RalewayFonts.ralewayFontFamily,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Icon(
                                        imageVector = Icons.Outlined.ThumbDown,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp)
                                    )
                                }
                                (consProp?.values ?: emptyList()).forEach { item ->
                                    Text(
                                        text = "${item.label.uppercase()} (${item.count})",
                                        modifier = Modifier
                                            .padding(top = 8.dp)
                                            .background(secondaryColor.copy(alpha = 0.2f))
                                            .padding(4.dp),
                                        color = secondaryColor,
                                        fontFamily = RalewayFonts.ralewayFontFamily,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                            }
                        }
                    }
                    // This divider is always drawn, even when there are no pros, cons or faceoff
                    // reviews below it.
                    Divider(modifier = Modifier.padding(vertical = 16.dp))
                    // The most-positive block appears only when the rollup has that review. It is
                    // a title and star row, the comment text when it is non-empty, and a closing
                    // divider that separates it from the negative block.
                    rollup?.faceoffPositive?.let {
                        Row(
                            modifier = Modifier.padding(vertical = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(PowerReviewStringIds.power_reviews_most_positive),
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                            // The weighted spacer takes all leftover width, which pushes the stars
                            // to the row's end. `widthIn(min = 16.dp)` keeps at least a 16dp gap
                            // when the title is long.
                            Spacer(modifier = Modifier
                                .weight(1F)
                                .widthIn(min = 16.dp))
                            // The 14dp stars show that single review's rating, not the product
                            // average drawn above.
                            RatingBar(
                                it.rating,
                                starSize = 14.dp,
                                activeColor = secondaryColor,
                                inactiveColor = secondaryColor,
                            )
                        }
                        // An empty comment string hides the text with an animation instead of
                        // leaving an empty padded line.
                        AnimatedVisibility(visible = it.comments.isNotEmpty()) {
                            Text(
                                text = it.comments,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth(),
                                color = textColor,
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Start
                            )
                        }
                        Divider(modifier = Modifier.padding(top = 16.dp))
                    }
                    // The most-negative block matches the positive one, with two differences: the
                    // row gets only top padding, and there is no trailing divider, so it ends the
                    // summary.
                    rollup?.faceoffNegative?.let {
                        Row(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(PowerReviewStringIds.power_reviews_most_negative),
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                            Spacer(modifier = Modifier
                                .weight(1F)
                                .widthIn(min = 16.dp))
                            RatingBar(
                                it.rating,
                                starSize = 14.dp,
                                activeColor = secondaryColor,
                                inactiveColor = secondaryColor,
                            )
                        }
                        // As in the positive block, the comment is shown only when it is
                        // non-empty.
                        AnimatedVisibility(visible = it.comments.isNotEmpty()) {
                            Text(
                                text = it.comments,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth(),
                                color = textColor,
                                fontFamily = RalewayFonts.ralewayFontFamily,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }
            // This 50dp spacer is drawn in both the success and error states, which leaves bottom
            // room after the summary and above the error label.
            Spacer(modifier = Modifier.height(50.dp))
            // The error label is the literal text "Error", not a string resource, and it appears
            // only after loading finishes with `hasError` set.
            AnimatedVisibility(visible = uiState.hasError) {
                Text(text = "Error")
            }
        }
    }
}
