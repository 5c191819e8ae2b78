/*
 * Renders a searchable, paged list of product reviews with Jetpack Compose.
 * MRNReviewsScreenComposable owns the search text and forwards every edit to onQueryChanged. It
 * then emits one Review row per paged item, each followed by a divider. Review lays out a single
 * ProductReview from top to bottom: date, author and stars; headline and optional recommendation
 * badge; comments; a skin tone and eye color sentence; media thumbnails; a verified badge; pros
 * and cons; and a helpful/unhelpful/flag bar. Votes and flag requests are not processed here; they
 * go up through onVote and showFlagDialog with the review's ugcId, and the chosen vote is kept
 * only as saveable UI state for the row.
 */
package com.gartetra.powerreviews.ui.read.mrn

import android.text.format.DateUtils
import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewDrawableIds
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.network.model.product.review.ProductReview
import com.gartetra.powerreviews.network.model.vote.VoteType
import com.gartetra.powerreviews.ui.common.CustomTextField
import com.gartetra.powerreviews.ui.common.RatingBar
import com.gartetra.powerreviews.ui.common.AnimatedRemoteImage
import com.gartetra.powerreviews.utils.RalewayFonts

/**
 * Screen entry point. color1 to color5 map positionally onto Review's accentColor, textColor,
 * headlineColor, commentsColor and badgeColor. When items is null, only the search field and the
 * spacer are shown.
 */
@Composable
@Keep
fun MRNReviewsScreenComposable(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<PagingResult>? = null,
    color1: Color = Color(0xFF8064DB),
    color2: Color = Color.Black,
    color3: Color = Color(0xFFF20060),
    color4: Color = Color.Gray,
    color5: Color = Color(0xFF00A860),
    onQueryChanged: ((String) -> Unit)? = null,
    onVote: (Int, VoteType) -> Unit,
    showFlagDialog: (Int) -> Unit
) {

    // The query is held with remember, not rememberSaveable, so it starts empty again whenever
    // this composable re-enters composition, even if the caller is still filtering by an earlier
    // query.
    var query by remember { mutableStateOf("") }
    // Despite its name, this holds the focus manager, and it is used only to clear focus.
    val keyboardController = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // The search field and spacer are fixed leading items, so paged review number 0 is the third
    // item of this list.
    LazyColumn (modifier = modifier) {
        item {
            // Each keystroke stores the new text first and then passes the same text to
            // onQueryChanged. With a null callback, the field only updates its own text.
            CustomTextField(
                value = query,
                onValueChange = {
                    query = it
                    it.let { query -> onQueryChanged?.invoke(query) }
                    // Clearing the query also drops the focus
                    if (query.isEmpty()) {
                        keyboardController.clearFocus()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .focusRequester(focusRequester),
                readOnly = false,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null
                    )
                },
                singleLine = true
            )
        }

        item { Spacer(modifier = Modifier.size(16.dp)) }

        // When no paging items are supplied, this block emits nothing, and the list ends after the
        // spacer.
        items?.let {
            // Reading it[index] from LazyPagingItems also tells Paging which position is being
            // viewed, which lets it load further pages as the user scrolls. It can return null for
            // a position that is not loaded yet.
            items(it.itemCount) { index ->
                val item = it[index]
                // A null item, or a result without a review, is drawn from a default-constructed
                // ProductReview rather than skipped, so every index still produces a row.
                val review = item?.review ?: ProductReview()
                Review(
                    review,
                    accentColor = color1,
                    textColor = color2,
                    headlineColor = color3,
                    commentsColor = color4,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    badgeColor = color5,
                    onVote = onVote,
                    showFlagDialog = showFlagDialog
                )
                // The divider follows every review, including the last one.
                HorizontalDivider(modifier = Modifier.padding(16.dp))
            }
        }
    }

}

/**
 * Draws one review. Each optional section appears only when its data is present, and all nullable
 * fields fall back to empty text or zero. Voting and flagging call the parent's callbacks with the
 * review's ugcId, or 0 when it is null.
 */
@Composable
fun Review(
    review: ProductReview,
    accentColor: Color,
    textColor: Color,
    headlineColor: Color,
    commentsColor: Color,
    modifier: Modifier = Modifier,
    badgeColor: Color,
    onVote: (Int, VoteType) -> Unit,
    showFlagDialog: (Int) -> Unit
) {

    // The value is recomputed whenever the review passed in changes. Only the exact string "Yes"
    // turns the badge on.
    val hasBottomLine by remember(review) {
        mutableStateOf(review.details?.bottomLine == "Yes")
    }

    // Recomputed when the review changes. This is true when at least one property has the key
    // "skintone" or "eyecolor". Null details or properties give false through the == true
    // comparison.
    val hasSkinProperties by remember(review) {
        mutableStateOf(review.details?.properties?.any {
            it.key == "skintone" || it.key == "eyecolor"
        } == true)
    }

    Column (modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The format string takes the relative date first and the nickname second. A missing
            // createdDate falls back to 0, which DateUtils treats as the Unix epoch in
            // milliseconds, and a missing nickname becomes empty text.
            Text(
                text = stringResource(PowerReviewStringIds.power_reviews_posted_s_by_s)
                    .format(
                        DateUtils.getRelativeTimeSpanString(
                            review.details?.createdDate ?: 0
                        ).toString(),
                        review.details?.nickname ?: ""
                    ),
                modifier = Modifier.weight(1F),
                style = TextStyle(
                    color = textColor,
                    fontSize = 13.sp,
                    fontFamily = RalewayFonts.ralewayFontFamily,
                    textAlign = TextAlign.Start
                )
            )
            // A missing rating shows as 0F. The same accentColor is passed as both the active and
            // the inactive color.
            RatingBar(
                rating = review.metrics?.rating ?: 0F,
                starSize = 14.dp,
                activeColor = accentColor,
                inactiveColor = accentColor
            )
        }
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null headline becomes empty text. weight(1F) lets the headline take the free
            // width, which pushes any badge to the end of the row.
            Text(
                (review.details?.headline ?: "").uppercase(),
                color = headlineColor,
                fontSize = 15.sp,
                fontFamily = RalewayFonts.ralewayFontFamily,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .weight(1F)
                    .padding(end = 16.dp)
            )

            // The badge text is uppercased from the localized string at display time.
            if (hasBottomLine) {
                Text(
                    text = stringResource(PowerReviewStringIds.power_reviews_recommended).uppercase(),
                    modifier = Modifier
                        .background(badgeColor)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = RalewayFonts.ralewayFontFamily
                    )
                )
            }
        }

        // The comments block is emitted whenever details is non-null, independent of the headline
        // and badge above.
        review.details?.let {
            Text(
                it.comments,
                color = commentsColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Light,
                fontFamily = RalewayFonts.ralewayFontFamily,
                modifier = Modifier.padding(top = 16.dp)
            )
        }

        // Builds a sentence of the form "<nickname> has <SKIN> skin tone and <EYE> eye color". The
        // name is bold, the values are bold in accentColor, and the joining words use normal
        // weight.
        if (hasSkinProperties) {
            Text(
                buildAnnotatedString {
                    // Without a nickname, both the name and " has " are left out, and the sentence
                    // starts at the first value.
                    review.details?.nickname?.let {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(it)
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(" has ")
                        }
                    }
                    val skinTone = review.details?.properties?.find { it.key == "skintone" }
                    // A property value is a list. A missing property, a null list or an empty list
                    // all skip this part.
                    if (!skinTone?.value.isNullOrEmpty()) {
                        withStyle(style = SpanStyle(color = accentColor, fontWeight = FontWeight.Bold)) {
                            // Only the first list entry is shown, uppercased. For example, the
                            // value ["fair", "light"] appears as "FAIR".
                            append(skinTone?.value?.firstOrNull()?.uppercase())
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(" skin tone")
                        }
                    }
                    // " and " is added only when both the skin tone and the eye color have a
                    // value.
                    if (!skinTone?.value.isNullOrEmpty() &&
                        !review.details?.properties?.find { it.key == "eyecolor" }?.value.isNullOrEmpty()
                    ) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(" and ")
                        }
                    }
                    // The eye color is looked up again here, independently of the lookup used in
                    // the " and " check above.
                    val eyeColor = review.details?.properties?.find { it.key == "eyecolor" }
                    if (!eyeColor?.value.isNullOrEmpty()) {
                        withStyle(style = SpanStyle(color = accentColor, fontWeight = FontWeight.Bold)) {
                            append(eyeColor?.value?.firstOrNull()?.uppercase())
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(" eye color")
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = textColor,
                    fontSize = 13.sp,
                    fontFamily = RalewayFonts.ralewayFontFamily
                )
            )
        }

        // Media is shown as a horizontal strip of 92dp thumbnails with 16dp spacing. The strip is
        // omitted for null or empty media.
        if (!review.media.isNullOrEmpty()) {
            LazyRow(modifier = Modifier.padding(top = 16.dp)) {
                items(review.media!!) { item ->
                    AnimatedRemoteImage(
                        url = "https://${item.uri}",
                        modifier = Modifier
                            .size(92.dp)
                            .padding(end = 16.dp)
                    )
                }
            }
        }

        // The row appears if either verification flag is true.
        if (review.badges?.isVerifiedBuyer == true || review.badges?.isVerifiedReviewer == true) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = badgeColor
                )
                // When both flags are true, "verified buyer" wins because it is tested first. The
                // else branch cannot be reached, given the guard around this row.
                Text(
                    when {
                        review.badges?.isVerifiedBuyer == true -> stringResource(PowerReviewStringIds.power_reviews_verified_buyer)
                        review.badges?.isVerifiedReviewer == true -> stringResource(PowerReviewStringIds.power_reviews_verified_reviewer)
                        else -> ""
                    }.uppercase(),
                    color = badgeColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }

        // The section shows if either key exists, even when its value list is empty. The two
        // columns split the width equally through weight(1F).
        if (review.details?.properties?.find { it.key == "fragrancepros" } != null ||
            review.details?.properties?.find { it.key == "fragrancecons" } != null
        ) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)) {
                // The !! calls below rely on the guard: a find on properties can only have matched
                // if details and properties are non-null. If a key is absent, its column shows
                // only the header.
                Column(modifier = Modifier.weight(1F)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            stringResource(PowerReviewStringIds.power_reviews_pros).uppercase(),
                            color = textColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = RalewayFonts.ralewayFontFamily
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = Icons.Outlined.ThumbUp,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                    (review.details!!.properties!!.find { it.key == "fragrancepros" }?.value ?: emptyList()).forEach {
                        // The modifier order gives an 8dp gap above the chip outside the tint,
                        // then a 20% alpha accentColor background, then 4dp of inner padding
                        // around the text.
                        Text(
                            it.uppercase(),
                            color = accentColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = RalewayFonts.ralewayFontFamily,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(accentColor.copy(alpha = 0.2F))
                                .padding(4.dp)
                        )
                    }
                }
                // The cons column mirrors the pros column, using the "fragrancecons" key and a
                // thumb-down icon.
                Column(modifier = Modifier.weight(1F)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            stringResource(PowerReviewStringIds.power_reviews_cons).uppercase(),
                            color = textColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = RalewayFonts.ralewayFontFamily
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = Icons.Outlined.ThumbDown,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                    (review.details!!.properties!!.find { it.key == "fragrancecons" }?.value ?: emptyList()).forEach {
                        Text(
                            it.uppercase(),
                            color = accentColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = RalewayFonts.ralewayFontFamily,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(accentColor.copy(alpha = 0.2F))
                                .padding(4.dp)
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(PowerReviewStringIds.power_reviews_is_this_helpful),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = RalewayFonts.ralewayFontFamily
            )
            Spacer(modifier = Modifier.weight(1F))
            // Keyed by ugcId, so the selection survives recreation through rememberSaveable and
            // resets when this row shows a different review. It starts null, meaning no vote. Only
            // the last tapped kind is kept: tapping helpful and then unhelpful moves the
            // selection.
            var selected by rememberSaveable(review.ugcId) { mutableStateOf<VoteType?>(null) }
            // Every tap calls onVote, including repeated taps on an already selected vote. The
            // local selection is set before the callback is invoked.
            IconButton(
                onClick = {
                    selected = VoteType.HELPFUL
                    onVote(review.ugcId ?: 0, VoteType.HELPFUL)
                },
                modifier = Modifier.size(28.dp)
            ) {
                Icon(
                    painter = painterResource(
                        if (selected == VoteType.HELPFUL) {
                            // The filled drawable and accentColor tint mark the locally selected vote.
                            PowerReviewDrawableIds.icon_thumb_up_filled
                        } else {
                            PowerReviewDrawableIds.icon_thumb_up_outlined
                        }
                    ),
                    contentDescription = "",
                    tint = if (selected == VoteType.HELPFUL) accentColor else textColor,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            // Shows the server count plus one while helpful is selected locally. For example,
            // helpfulVotes of 12 displays "13" after a tap. If helpfulVotes is null, the result is
            // "0" whether or not the vote is selected.
            Text(
                review.metrics?.helpfulVotes?.plus(if (selected == VoteType.HELPFUL) 1 else 0)
                    ?.toString() ?: "0",
                modifier = Modifier.padding(end = 24.dp),
                fontFamily = RalewayFonts.ralewayFontFamily
            )
            // Mirrors the helpful button for UNHELPFUL. Selecting it clears the helpful highlight
            // and removes the +1 from the helpful count.
            IconButton(
                onClick = {
                    selected = VoteType.UNHELPFUL
                    onVote(review.ugcId ?: 0, VoteType.UNHELPFUL)
                },
                modifier = Modifier.size(28.dp)
            ) {
                Icon(
                    painter = painterResource(
                        if (selected == VoteType.UNHELPFUL) {
                            PowerReviewDrawableIds.icon_thumb_down_filled
                        } else {
                            PowerReviewDrawableIds.icon_thumb_down_outlined
                        }
                    ),
                    contentDescription = "",
                    tint = if (selected == VoteType.UNHELPFUL) accentColor else textColor,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            // Same rule as the helpful count, using notHelpfulVotes. For example, 3 displays "4"
            // while unhelpful is selected.
            Text(
                review.metrics?.notHelpfulVotes?.plus(if (selected == VoteType.UNHELPFUL) 1 else 0)
                    ?.toString() ?: "0",
                modifier = Modifier.padding(end = 24.dp),
                fontFamily = RalewayFonts.ralewayFontFamily
            )
            // Flagging keeps no local state. It only hands the ugcId, or 0 when the id is null, to
            // showFlagDialog.
            IconButton(
                onClick = {
                    showFlagDialog(review.ugcId ?: 0)
                },
                modifier = Modifier.size(28.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Flag,
                    contentDescription = "",
                    tint = textColor
                )
            }
        }

    }

}
