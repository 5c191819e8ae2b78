/*
 * Renders a searchable, paged list of product reviews with Jetpack Compose.
 * TPSReviewsScreenComposable owns the search text and passes every edit up through onTextChanged.
 * It draws one Review per slot of the paging list, with a divider after each. Review lays out a
 * single review: headline and rating, relative post date and nickname, one verification badge, an
 * optional site line, the comment, a media strip, pros and cons, and a vote row. Votes and flag
 * requests leave through the onVote and showFlagDialog callbacks with the review's ugcId, while
 * Review keeps the locally chosen vote so icons and counts change at once.
 */
package com.gartetra.powerreviews.ui.read.tps

import android.text.format.DateUtils
import androidx.annotation.Keep
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewColorIds
import com.gartetra.powerreviews.PowerReviewDrawableIds
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.network.model.product.review.ProductReview
import com.gartetra.powerreviews.network.model.vote.VoteType
import com.gartetra.powerreviews.ui.common.CustomTextField
import com.gartetra.powerreviews.ui.common.AnimatedRemoteImage
import com.gartetra.powerreviews.ui.common.RatingBar
import java.util.Locale

/**
 * Screen entry point. onTextChanged may be null, in which case typing only updates the field. The
 * list shows whatever resultUiState currently holds; nothing here filters items by the typed text.
 */
@Keep
@Composable
fun TPSReviewsScreenComposable(
    resultUiState: LazyPagingItems<PagingResult>,
    badgeColor: Color,
    headlineColor: Color,
    modifier: Modifier = Modifier,
    showFlagDialog: (Int) -> Unit,
    onTextChanged: ((String) -> Unit)? = null,
    onVote: (Int, VoteType) -> Unit,
) {
    // Read during composition so the value-change callback can use it later.
    val focusManager = LocalFocusManager.current
    // Kept across recompositions; the field starts empty.
    var text by remember { mutableStateOf("") }
    Column(
        modifier = modifier
    ) {
        CustomTextField(
            text,
            onValueChange = { newText ->
                if (newText.isEmpty()) {
                    // Emptying the query also takes focus off the field; the text update and the
                    // callback still run afterwards.
                    focusManager.clearFocus()
                }
                text = newText
                onTextChanged?.invoke(newText)
            },
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            readOnly = false,
            label = {
                Text(
                    stringResource(PowerReviewStringIds.power_reviews_search_in_1_reviews),
                    fontSize = TextUnit(14f, TextUnitType.Sp),
                    style = MaterialTheme.typography.bodyMedium
                )
            },
            singleLine = true
        )

        // This top padding adds to the 16dp padding already around the search field.
        LazyColumn(modifier = Modifier
            .padding(top = 16.dp)
        )
        {
            // One slot per index in the paging list, including slots whose data has not loaded
            // yet.
            items(resultUiState.itemCount) {
                // Indexing LazyPagingItems also reports access to the paging library, which can
                // trigger further loads; it returns null for placeholders.
                val result = resultUiState[it]
                // A placeholder is drawn as an empty ProductReview, so the row shows defaults
                // (empty text, zero stars) instead of being skipped.
                val review = result?.review ?: ProductReview()
                Review(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    review,
                    badgeColor,
                    headlineColor,
                    showFlagDialog,
                    onVote,
                )
                // Added after every review, the last one included.
                Divider(modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/**
 * Draws one review. All nullable fields fall back to empty text, 0 or no section, so a default
 * ProductReview renders without errors. The vote selection is local UI state; the server counts
 * come only from review.metrics.
 */
@Composable
fun Review(
    modifier: Modifier = Modifier,
    review: ProductReview,
    badgeColor: Color,
    headlineColor: Color,
    showFlagDialog: (Int) -> Unit,
    onVote: (Int, VoteType) -> Unit,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the headline all width the rating bar does not use, keeping the
            // stars at the right edge. The headline is upper-cased in the default locale.
            Text(
                modifier = Modifier.weight(1f),
                text = review.details?.headline?.uppercase() ?: "",
                fontSize = TextUnit(15f, TextUnitType.Sp),
                fontWeight = FontWeight.Bold,
                color = headlineColor
            )
            // A missing rating is drawn as zero stars.
            RatingBar(review.metrics?.rating ?: 0f, starSize = 14.dp)
        }
        // The format string receives two values in order: the relative time, then the nickname.
        // createdDate is read as epoch milliseconds, and null falls back to 0.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = String.format(
                stringResource(PowerReviewStringIds.power_reviews_posted_s_by_s),
                DateUtils.getRelativeTimeSpanString(
                    review.details?.createdDate ?: 0L
                ).toString(),
                review.details?.nickname ?: ""
            ),
            fontSize = TextUnit(12f, TextUnitType.Sp),
            color = Color.Black,
        )
        // Only the first matching branch is drawn, so a review flagged as both shows only the
        // verified-buyer badge; with neither flag, nothing is drawn.
        when {
            review.badges?.isVerifiedBuyer == true -> {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(PowerReviewStringIds.power_reviews_verified_buyer).uppercase(Locale.ROOT),
                    fontSize = TextUnit(11f, TextUnitType.Sp),
                    color = badgeColor
                )
            }
            review.badges?.isVerifiedReviewer == true -> {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(PowerReviewStringIds.power_reviews_verified_reviewer).uppercase(Locale.ROOT),
                    fontSize = TextUnit(11f, TextUnitType.Sp),
                    color = badgeColor
                )
            }
        }
        // The "written on" line appears only when brandBaseUrl is non-null; its value fills the
        // format placeholder.
        review.details?.brandBaseUrl?.let {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = String.format(stringResource(PowerReviewStringIds.power_reviews_review_written_on_s), it),
                fontSize = TextUnit(11f, TextUnitType.Sp),
            )
        }
        // A missing comment renders as an empty text with the same 24dp gap above it.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = review.details?.comments ?: "",
            fontSize = TextUnit(15f, TextUnitType.Sp),
            fontWeight = FontWeight.Medium,
        )
        // A null or empty media list produces no row at all.
        if (review.media?.isNotEmpty() == true) {
            LazyRow(
                modifier = Modifier
                    .padding(top = 24.dp)
            ) {
                items(review.media!!) { mediaItem ->
                    AnimatedRemoteImage(
                        url = "https://" + mediaItem.uri,
                        modifier = Modifier
                            .size(92.dp)
                            .padding(end = 16.dp)
                    )
                }
            }
        }
        // The section appears when either key exists; each column then searches the properties
        // again for its own key.
        if (review.details?.properties?.find { it.key == "fragrancepros" } != null
            ||
            review.details?.properties?.find { it.key == "fragrancecons" } != null
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                // Both columns use weight 1f, so each takes half the row width.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(PowerReviewStringIds.power_reviews_pros).uppercase(),
                            fontSize = TextUnit(13f, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                        )
                        Icon(
                            modifier = Modifier.padding(start = 8.dp),
                            painter = painterResource(id = PowerReviewDrawableIds.icon_square_plus),
                            contentDescription = ""
                        )
                    }
                    // Only the first property with this key is used. If it is missing, the column
                    // shows just its header. Each value becomes an upper-cased chip with 8dp above
                    // the border and 8dp inside it.
                    review.details?.properties?.find { it.key == "fragrancepros" }?.value?.forEach {
                        Text(
                            modifier = Modifier.padding(top = 8.dp).border(
                                width = Dp.Hairline,
                                color = colorResource(id = PowerReviewColorIds.PowerReviewBorderColor),
                            ).padding(8.dp),
                            text = it.uppercase(),
                            fontSize = TextUnit(11f, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // Mirrors the pros column, using the cons key and the minus icon.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(PowerReviewStringIds.power_reviews_cons).uppercase(),
                            fontSize = TextUnit(13f, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                        )
                        Icon(
                            modifier = Modifier.padding(start = 8.dp),
                            painter = painterResource(id = PowerReviewDrawableIds.icon_square_minus),
                            contentDescription = ""
                        )
                    }
                    review.details?.properties?.find { it.key == "fragrancecons" }?.value?.forEach {
                        Text(
                            modifier = Modifier.padding(top = 8.dp).border(
                                width = Dp.Hairline,
                                color = colorResource(id = PowerReviewColorIds.PowerReviewBorderColor),
                            ).padding(8.dp),
                            text = it.uppercase(),
                            fontSize = TextUnit(11f, TextUnitType.Sp),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
        // Vote row: prompt at the left, then helpful, unhelpful and flag controls.
        Row(
            modifier = Modifier.padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(PowerReviewStringIds.power_reviews_is_this_helpful).uppercase(),
                fontSize = TextUnit(13f, TextUnitType.Sp),
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer pushes the buttons to the right end.
            Spacer(modifier = Modifier
                .weight(1f))
            // Keyed by ugcId, so a slot reused for another review starts without a selection.
            // rememberSaveable keeps the choice across configuration changes. It starts null, so
            // earlier votes are not reflected.
            val voteTypeSelected = rememberSaveable(review.ugcId) { mutableStateOf<VoteType?>(null) }
            // The local selection is set before onVote runs. A null ugcId is sent as 0. Tapping
            // again keeps the selection and calls onVote again.
            IconButton(onClick = {
                voteTypeSelected.value = VoteType.HELPFUL
                onVote(review.ugcId ?: 0, VoteType.HELPFUL)
            }) {
                Icon(
                    modifier = Modifier.padding(end = 4.dp),
                    painter = when (voteTypeSelected.value) {
                        // Filled only while this button holds the local selection.
                        VoteType.HELPFUL -> painterResource(id = PowerReviewDrawableIds.icon_thumb_up_filled)
                        else -> painterResource(id = PowerReviewDrawableIds.icon_thumb_up_outlined)
                    },
                    contentDescription = ""
                )
            }
            // The local vote is added on top of the counts received with the review
            Text(
                modifier = Modifier.padding(end = 24.dp),
                text = (review.metrics?.helpfulVotes?.plus(
                   if(voteTypeSelected.value == VoteType.HELPFUL) 1 else 0
                ) ?: 0).toString()
            )
            // Choosing unhelpful replaces a helpful selection, because only one vote type is
            // stored.
            IconButton(onClick = {
                voteTypeSelected.value = VoteType.UNHELPFUL
                onVote(review.ugcId ?: 0, VoteType.UNHELPFUL)
            }) {
                Icon(
                    modifier = Modifier.padding(end = 4.dp),
                    painter = when (voteTypeSelected.value) {
                        VoteType.UNHELPFUL -> painterResource(id = PowerReviewDrawableIds.icon_thumb_down_filled)
                        else -> painterResource(id = PowerReviewDrawableIds.icon_thumb_down_outlined)
                    },
                    contentDescription = ""
                )

            }
            // Example: helpfulVotes 5 and notHelpfulVotes 2 show 5 and 2. A thumbs-up shows 6 and
            // 2, and a later thumbs-down shows 5 and 3. When a count is null, the ?: 0 comes after
            // the addition, so 0 is shown even after a vote.
            Text(modifier = Modifier.padding(end = 24.dp), text = (review.metrics?.notHelpfulVotes?.plus(
                if(voteTypeSelected.value == VoteType.UNHELPFUL) 1 else 0
            ) ?: 0).toString())
            // Passes the review's ugcId, or 0 when it is null, to showFlagDialog. The icon has no
            // content description.
            IconButton(
                onClick = { showFlagDialog(review.ugcId ?: 0) },
            ){
                Icon(
                    Icons.Filled.Search, contentDescription = null)
            }
        }
    }
}
