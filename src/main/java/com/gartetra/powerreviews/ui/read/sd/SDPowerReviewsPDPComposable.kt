/*
 * Renders the reviews block of a product page. It first shows a progress indicator for a fixed
 * three-second countdown, then either a review overview with a read-all link or an empty-state
 * view. An add-a-review button and a divider follow and always show. The countdown only drives
 * isLoading and never checks the paging load state, so what replaces the indicator depends on
 * items when the countdown ends. Clicks and the first appearance of the reviews go to the caller
 * through the callbacks.
 */
package com.gartetra.powerreviews.ui.read.sd

import androidx.annotation.Keep
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.PowerReviewsInteractor
import com.gartetra.powerreviews.PagingResult
import kotlinx.coroutines.delay

@Keep
@Composable
fun SDPowerReviewsPDPComposable(
    uiState: PowerReviewsInteractor.PowerReviewsUiState,
    items: LazyPagingItems<PagingResult>?,
    PRColorPrimary: Color,
    PRColorInfo: Color,
    PRColorOnPrimary: Color,
    onReadAllReviewsClicked: (String) -> Unit,
    onOpenWriteBottomSheet: () -> Unit,
    onReviewsVisible: () -> Unit
) {
    var isLoading by remember { mutableStateOf(true) }
    // Starts at 3, so with the one-second delay below the indicator stays for about three seconds.
    val countdownState = remember { mutableStateOf(3) }
    var countdown by countdownState

    // Counts down one step per second, then hides the loading indicator
    LaunchedEffect(countdownState) {
        // The effect is keyed on the remembered state holder, which keeps its identity across
        // recompositions. So the loop starts once when the composable enters composition and is
        // not restarted as countdown changes.
        while (countdown > 0) {
            delay(1000)
            countdown--
            if (countdown == 0) {
                // Reached after the third decrement, and the loop then exits because countdown is
                // no longer above 0.
                isLoading = false
            }
        }
    }


    Column(
        Modifier
    ) {

        AnimatedVisibility(
            visible = isLoading
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 120.dp)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = PRColorPrimary
                )
            }
        }


        // Needs a non-null items with at least one entry. If items is null, neither this block nor
        // the empty block below shows, which leaves only the button and divider.
        AnimatedVisibility(
            (!isLoading && items != null && items.itemCount > 0)
        ) {
            // This call runs inside an effect of the visible content, so it fires once each time
            // that content appears, not on every recomposition.
            LaunchedEffect(Unit) {
                onReviewsVisible()
            }

            Column(
                modifier = Modifier
            ) {
                SDPowerReviewsOverviewComposable(items, PRColorPrimary, PRColorInfo)

                Row(
                    modifier = Modifier
                        .clickable {
                            // Sends the current page number of the first item as text, so 1
                            // becomes "1". If that item, its paging data or its page number is
                            // null, an empty string is sent instead.
                            onReadAllReviewsClicked(
                                items
                                    ?.get(0)
                                    ?.paging?.currentPageNumber
                                    ?.toString() ?: ""
                            )
                        }
                        .padding(16.dp, 8.dp)
                ) {
                    Text(
                        text = stringResource(PowerReviewStringIds.power_reviews_read_all_reviews),
                        color = PRColorInfo,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // Takes all leftover width so the arrow icon sits at the far end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    Icon(Icons.Default.ArrowForward, "", Modifier, tint = Color.Gray)

                }


            }

        }

        // When items is null, items?.itemCount is null and null == 0 is false, so this shows only
        // for a non-null, empty list.
        AnimatedVisibility(
            !isLoading && items?.itemCount == 0
        ) {
            SDPowerReviewsPDPEmptyComposable(PRColorInfo, PRColorPrimary)
        }

        // Shown in every state, including while loading, so a review can be started without
        // waiting for the list.
        Button(
            onClick = {
                onOpenWriteBottomSheet()
            },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(2.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PRColorPrimary)
        ) {
            Text(
                stringResource(PowerReviewStringIds.power_reviews_add_a_review).uppercase(),
                color = PRColorOnPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal

            )
        }

        Divider()


    }



}
