/*
 * Renders a scrollable review list with a search field on top, and draws each paged review through
 * Review. The list reads the paging items by index, and that read is what lets the paging library
 * load more pages as the user scrolls. Search text leaves through onTextChanged. Helpful votes and
 * flag taps leave through onVote and showFlagDialog, keyed by the review's ugcId, or 0 when it is
 * missing. Review keeps two kinds of per-review state: display flags rebuilt when the review
 * changes, and the user's chosen vote, saved across configuration changes and added on top of the
 * server counts.
 */
package com.gartetra.powerreviews.ui.read.sd

import android.annotation.SuppressLint
import android.text.format.DateUtils
import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewDrawableIds
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.network.model.product.review.ProductReview
import com.gartetra.powerreviews.network.model.vote.VoteType
import com.gartetra.powerreviews.ui.common.CustomTextField
import com.gartetra.powerreviews.ui.common.AnimatedRemoteImage
import com.gartetra.powerreviews.ui.common.RatingBar
import java.util.Locale

/**
 * Lays out, in order, a search field, a divider, one Review plus a divider per paging slot, and a
 * final zero-height item. When items is null, only the search field, the first divider and that
 * final item appear.
 */
@Composable
@Keep
fun SDReviewsScreenComposable(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<PagingResult>?,
    backgroundColor: Color,
    textColor: Color,
    onTextChanged: ((String) -> Unit)? = null,
    onVote: (Int, voteType: VoteType) -> Unit,
    showFlagDialog: (Int) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Used below to drop focus from the search field once its text becomes empty.
    val focusManager = LocalFocusManager.current
    // Held with remember, so the query survives recomposition but not recreation of the activity.
    var text by remember { mutableStateOf("") }

    LazyColumn(
        modifier = modifier
    ) {
        item {
            // On each edit, focus is cleared first when the new text is empty, then the text is
            // stored and forwarded. Example: deleting the only character of "a" drops focus and
            // reports "". With a null onTextChanged, edits only update the field.
            CustomTextField(
                value = text,
                onValueChange = {
                    if (it.isEmpty())
                        focusManager.clearFocus()
                    text = it
                    onTextChanged?.invoke(text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .focusRequester(focusRequester),
                readOnly = false,
                leadingIcon = {
                    Icon(Icons.Filled.Search, contentDescription = null)
                },
                singleLine = true
            )
        }
        item {
            Divider()
        }
        if (items != null) {
            // Reading items[it] with get, rather than peek, tells the paging library this position
            // was shown, which is what triggers loading of further pages. A loaded PagingResult
            // whose review is null also falls back to an empty ProductReview.
            items(items.itemCount) {
                // Placeholder slots (not yet loaded) render an empty review
                val item = items[it]?.review ?: ProductReview()
                Review(
                    item,
                    backgroundColor,
                    textColor,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    onVote = onVote,
                    showFlagDialog = showFlagDialog
                )
                // Every review, including placeholder ones, is followed by its own padded divider.
                Divider(modifier = Modifier.padding(16.dp))
            }
        }
        item { Spacer(Modifier.height(0.dp)) }
    }
}

/**
 * Builds one review card from top to bottom: byline and rating, headline with an optional badge,
 * site line, comment body, skin and eye summary, media thumbnails, and a helpfulness row. The
 * suppression silences lint's format-argument check for the String.format call below.
 */
@SuppressLint("StringFormatMatches")
@Composable
fun Review(
    review: ProductReview,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    highlightColor: Color = Color(0xFF7AC139),
    onVote: (ugcId: Int, voteType: VoteType) -> Unit,
    showFlagDialog: (ugcId: Int) -> Unit
) {
    // Exact, case-sensitive match on "Yes". Computed again whenever the review changes.
    var isRecommended by remember(review) { mutableStateOf(review.details?.bottomLine == "Yes") }
    // Checks only that a "skintone" or "eyecolor" key exists, not that its value is non-empty. If
    // both values are empty, the block below shows just the nickname followed by " has ". Like
    // isRecommended, this is evaluated again whenever the review changes.
    var hasSkinOrEyeProperty by remember(review) {
        mutableStateOf(sequenceOf(
            "skintone",
            "eyecolor"
        ).any { property -> review.details?.properties?.any { it.key == property } == true })
    }

    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each byline piece is appended only when its field is non-null. Example: nickname
            // "Ann", a createdDate and location "Ohio" give "Ann posted 3 days ago from " followed
            // by a line break and "Ohio". The weighted modifier lets the byline take the width the
            // rating bar leaves.
            Text(
                text = buildAnnotatedString {
                    review.details?.nickname?.let {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(it)
                        }
                    }
                    review.details?.createdDate?.let {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" posted ")
                        }
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // The date is read as epoch milliseconds, which
                            // getRelativeTimeSpanString compares with the current time to produce
                            // text such as "3 days ago".
                            append(DateUtils.getRelativeTimeSpanString(it.toLong()))
                        }
                    }
                    review.details?.location?.let { location ->
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" from ")
                        }
                        append("\n")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(location)
                        }
                    }
                }, modifier = Modifier
                    .weight(1f, true),
                style = TextStyle(
                    color = textColor,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Start
                )
            )
            // A missing metrics block or rating draws as zero stars.
            RatingBar(
                review.metrics?.rating ?: .0f,
                starSize = 14.dp,
                activeColor = backgroundColor,
                inactiveColor = backgroundColor,
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uppercased with Locale.ROOT, so casing does not follow the device locale. For
            // example, a Turkish locale would otherwise change how "i" is capitalised. A missing
            // headline yields empty text, which still takes the weighted space beside the badge.
            Text(
                text = review.details?.headline?.uppercase(Locale.ROOT) ?: "",
                modifier = Modifier
                    .weight(1f, true),
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            if (isRecommended)
                // Shown only when bottomLine is "Yes".
                Text(
                    text = stringResource(PowerReviewStringIds.power_reviews_recommended).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .background(highlightColor)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
        }
        // The site text fills the %s slot of the string resource, and the whole line is omitted
        // when brandBaseUrl is null.
        review.details?.brandBaseUrl?.let {
            Text(
                text = String.format(
                    stringResource(PowerReviewStringIds.power_reviews_review_written_on_s),
                    it
                ),
                modifier = Modifier
                    .padding(top = 8.dp),
                fontSize = 11.sp
            )
        }
        // The review body is omitted entirely when comments is null. It uses a light weight to set
        // it apart from the bold headline.
        review.details?.comments?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 24.dp),
                fontSize = 15.sp,
                fontWeight = FontWeight.Light
            )
        }
        // Only the first character of each value is shown, uppercased and tinted with
        // backgroundColor. Example: nickname "Ann", skintone "fair" and eyecolor "blue" give "Ann
        // has F skin tone and B eye color". With skintone "" instead, the result is "Ann has B eye
        // color".
        if (hasSkinOrEyeProperty) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = buildAnnotatedString {
                    // Without a nickname, the sentence starts directly at the skin tone, with no "
                    // has ".
                    review.details?.nickname?.let {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(it)
                        }
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" has ")
                        }
                    }
                    // If several properties share the key, only the first match is used. The eye
                    // color lookup below works the same way.
                    val skinTone = review.details?.properties?.firstOrNull { it.key == "skintone" }
                    if (!skinTone?.value.isNullOrEmpty()) {
                        withStyle(
                            style = SpanStyle(
                                color = backgroundColor,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Uppercasing a Char yields a String. Appending a null here (no first
                            // character) is unreachable, because the isNullOrEmpty check above
                            // guarantees at least one character.
                            append(skinTone?.value?.firstOrNull()?.uppercase(Locale.ROOT))
                        }
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" skin tone")
                        }
                    }
                    // The joiner appears only when both the skin tone and the eye color values
                    // are non-empty.
                    if (!skinTone?.value.isNullOrEmpty() &&
                        !review.details?.properties?.firstOrNull { it.key == "eyecolor" }?.value.isNullOrEmpty()
                    ) {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" and ")
                        }
                    }
                    // The same eyecolor lookup as in the joiner condition is repeated here to get
                    // the value to display.
                    val eyeColor = review.details?.properties?.firstOrNull { it.key == "eyecolor" }
                    if (!eyeColor?.value.isNullOrEmpty()) {
                        withStyle(
                            style = SpanStyle(
                                color = backgroundColor,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(eyeColor?.value?.firstOrNull()?.uppercase(Locale.ROOT))
                        }
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" eye color")
                        }
                    }
                },
                style = TextStyle(
                    color = textColor,
                    fontSize = 13.sp
                )
            )
        }
        // The row is omitted when media is null or has no entries. The assertion on the next line
        // depends on this check, since media is read again there.
        if (!review.media.isNullOrEmpty()) {
            LazyRow(
                modifier = Modifier
                    .padding(top = 24.dp)
            ) {
                items(review.media!!) { mediaItem ->
                    AnimatedRemoteImage(
                        url = "https://${mediaItem.uri}",
                        modifier = Modifier
                            .size(92.dp)
                            .padding(end = 16.dp)
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(PowerReviewStringIds.power_reviews_is_this_helpful),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.weight(1f, true))
            // Starts as no vote. It is keyed by ugcId and saved across configuration changes, so a
            // different ugcId starts fresh while the same review keeps its choice.
            val selected = rememberSaveable(review.ugcId) { mutableStateOf<VoteType?>(null) }
            // Records the choice, then reports it. Tapping the same button again reports the vote
            // again. Tapping the other button moves the choice and reports the new type.
            IconButton(onClick = {
                selected.value = VoteType.HELPFUL
                onVote(review.ugcId ?: 0, selected.value!!)
            }) {
                Icon(
                    painterResource(if (selected.value == VoteType.HELPFUL) PowerReviewDrawableIds.icon_thumb_up_filled else PowerReviewDrawableIds.icon_thumb_up_outlined),
                    "",
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            // Adds one to the server count while this button is the chosen vote. Example:
            // helpfulVotes 5 with HELPFUL chosen shows 6. After switching to UNHELPFUL it shows 5
            // again, and the other count gains the one instead.
            Text(
                text = ((review.metrics?.helpfulVotes ?: 0) + if (selected.value == VoteType.HELPFUL) 1 else 0).toString(),
                modifier = Modifier.padding(end = 24.dp)
            )
            IconButton(onClick = {
                selected.value = VoteType.UNHELPFUL
                onVote(
                    review.ugcId ?: 0,
                    selected.value!!,
                )
            }) {
                Icon(
                    painterResource(if (selected.value == VoteType.UNHELPFUL) PowerReviewDrawableIds.icon_thumb_down_filled else PowerReviewDrawableIds.icon_thumb_down_outlined),
                    "",
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            // A missing notHelpfulVotes counts as 0 before the local vote is added.
            Text(
                text = ((review.metrics?.notHelpfulVotes
                    ?: 0) + if (selected.value == VoteType.UNHELPFUL) 1 else 0).toString(),
                modifier = Modifier.padding(end = 24.dp)
            )
            // Reports the review for flagging and leaves the vote choice unchanged.
            IconButton(onClick = {
                showFlagDialog(review.ugcId ?: 0)
            }) {
                Icon(painterResource(PowerReviewDrawableIds.icon_flag), "")
            }
        }
    }
}
