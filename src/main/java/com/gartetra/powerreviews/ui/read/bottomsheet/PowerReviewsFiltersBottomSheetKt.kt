/*
 * A modal bottom sheet lets the user pick a star rating filter from five rows and confirm it with
 * a button. PowerReviewsFiltersBottomSheet owns the sheet state and a local copy of the selected
 * rating, and passes both into Content, which lays out a header, the rating list and the confirm
 * button. Each row, drawn by PowerReviewsFilterItem, reports taps through onRatingChanged into
 * that local copy. The choice reaches the caller only through onContinue when the button is
 * pressed, and the close paths hide the sheet before calling onClose.
 */
package com.gartetra.powerreviews.ui.read.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.ui.common.RatingBar
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Keep
@Suppress("DEPRECATION")
fun PowerReviewsFiltersBottomSheet(
    selectedRating: Int?,
    onClose: () -> Unit,
    onContinue: (Int?) -> Unit,
    textColor: Color = Color.Black,
    btnColors: ButtonColors,
    sheetColor: Color = Color.White,
    ratingColor: Color = Color.Black,
    inactiveRatingColor: Color = Color.Black,
    btnText: String,
) {
    // Together, skipPartiallyExpanded and the confirmValueChange lambda that rejects
    // PartiallyExpanded keep the sheet either fully expanded or hidden.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true) {
            it != SheetValue.PartiallyExpanded
        }
    val scope = rememberCoroutineScope()
    // remember has no key, so selectedRating is read only once when the sheet first enters
    // composition. Later changes to the parameter are ignored, and row taps update only this local
    // state.
    val localSelectedRating = remember { mutableStateOf(selectedRating) }
    // Back presses are intercepted only while the sheet is visible. This handler hides the sheet
    // but does not call onClose itself.
    BackHandler(sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }
    ModalBottomSheet(
        containerColor = sheetColor,
        onDismissRequest = {
            scope.launch {
                // hide suspends until the sheet has finished hiding, so onClose runs only after
                // that.
                sheetState.hide()
                onClose()
            }
        },
        sheetState = sheetState,
        dragHandle = null,
        windowInsets = WindowInsets.navigationBars,
        content = {
            Content(
                sheetState = sheetState,
                onClose = onClose,
                textColor = textColor,
                modifier = Modifier.background(sheetColor),
                selectedRating = localSelectedRating.value,
                ratingColor = ratingColor,
                inactiveRatingColor = inactiveRatingColor,
                btnColors = btnColors,
                btnText = btnText,
                onContinue = onContinue,
                onRatingChanged = { rating ->
                    localSelectedRating.value = rating
                },
            )
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList", "DEPRECATION")
internal fun Content(
    sheetState: SheetState,
    onClose: () -> Unit,
    textColor: Color,
    selectedRating: Int?,
    ratingColor: Color,
    inactiveRatingColor: Color,
    btnColors: ButtonColors,
    onContinue: (Int?) -> Unit,
    onRatingChanged: (Int?) -> Unit,
    btnText: String,
    modifier: Modifier,
) {
    val scope = rememberCoroutineScope()
    // The column takes 90 percent of the available height, so the sheet opens tall even though the
    // rating list is short.
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = .9f)
            .then(modifier),
    ) {
        Row(
            Modifier
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = {
                    scope.launch {
                        sheetState.hide()
                        onClose()
                    }
                },
            ) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(
                stringResource(R.string.power_reviews_filter_by),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // Setting the rating to null clears the selection. No row's radio button matches null,
            // so every button shows as unselected.
            IconButton(
                onClick = { onRatingChanged(null) },
            ) { Icon(Icons.Filled.Clear, contentDescription = null) }
        }
        HorizontalDivider()
        LazyColumn {
            // Item indices 0 to 4 serve as stable keys, and PowerReviewsFilterItem maps each index
            // to a rating.
            items(5, key = { it }) {
                PowerReviewsFilterItem(
                    it,
                    ratingColor,
                    inactiveRatingColor,
                    textColor,
                    selectedRating = selectedRating,
                    onRatingChanged = onRatingChanged,
                )
                HorizontalDivider()
            }
        }
        // The weighted spacer takes the leftover height and pushes the button to the bottom of the
        // sheet.
        Spacer(Modifier.weight(1f))
        Button(
            colors = btnColors,
            modifier =
                Modifier
                    .padding(16.dp)
                    .height(50.dp)
                    .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                scope.launch {
                    // onContinue below is called directly in the click handler, while onClose
                    // waits for hide to suspend and finish. The caller therefore receives the
                    // rating before onClose.
                    sheetState.hide()
                    onClose()
                }
                onContinue(selectedRating)
            },
        ) {
            // The label takes its color from btnColors.contentColor, so it follows the colors the
            // caller passed for the button.
            Text(
                btnText,
                style = TextStyle(
                    color = btnColors.contentColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

/**
 * Each row maps a list index to a rating, so index 0 gives 5 and index 4 gives 1. Tapping the row
 * or its radio button sends that rating to onRatingChanged.
 */
@Composable
private fun PowerReviewsFilterItem(
    number: Int,
    ratingColor: Color,
    inactiveRatingColor: Color,
    textColor: Color,
    selectedRating: Int?,
    onRatingChanged: (Int?) -> Unit,
) {
    // The first row shows the highest rating
    val rating = 5 - number

    // clickable comes before padding, so the horizontal padding is part of the tappable area.
    Row(
        Modifier
            .clickable { onRatingChanged(rating) }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row's rating is passed to RatingBar as a Float.
        RatingBar(
            rating = rating.toFloat(),
            starSize = 24.dp,
            activeColor = ratingColor,
            inactiveColor = inactiveRatingColor,
        )
        // String.format uses the default locale and inserts the rating into the localized resource
        // pattern.
        Text(
            String.format(stringResource(R.string.power_reviews_d_stars), rating),
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
        // The weighted spacer pushes the radio button to the end of the row.
        Spacer(Modifier.weight(1f))
        // A button is selected only when selectedRating equals this row's rating. At most one row
        // matches, and none matches when the rating is null.
        RadioButton(
            selected = selectedRating == rating,
            onClick = { onRatingChanged(rating) },
            colors = RadioButtonDefaults.colors(selectedColor = ratingColor),
        )
    }
}
