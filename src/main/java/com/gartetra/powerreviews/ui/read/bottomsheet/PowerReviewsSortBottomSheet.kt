/*
 * Shows a modal sheet that lets the user pick one review sort order and confirm it.
 * PowerReviewsSortBottomSheet owns the sheet state and the pending choice, and passes both down to
 * PowerReviewsSortItems. PowerReviewsSortItems draws the header, one PowerReviewsSortItem row per
 * SortType and the confirm button. Taps on a row go up through onSortSelected to change the
 * pending choice, which flows back down as selectedSortType to mark the radio buttons. The caller
 * learns the choice only through onContinue, and the close button, outside dismissal and confirm
 * button each hide the sheet before calling onClose.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Done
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import com.gartetra.powerreviews.network.model.paging.SortType
import kotlinx.coroutines.launch

@Keep
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PowerReviewsSortBottomSheet(
    selectedSortType: SortType,
    onClose: () -> Unit,
    onContinue: (SortType) -> Unit,
    titleColor: Color = Color.White,
    btnColors: ButtonColors,
    containerColor: Color = Color.Black,
    btnText: String,
    radioColor: Color = Color.White,
    initialSortType: SortType = SortType.MOST_HELPFUL
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded plus a confirmValueChange that refuses PartiallyExpanded keep the
    // sheet either fully expanded or hidden, with no half-open resting state.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.PartiallyExpanded }
    )
    // Enabled only while the sheet is visible, so back presses fall through to other handlers once
    // it is hidden; this handler only hides the sheet and does not call onClose.
    BackHandler(modalSheetState.isVisible) {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    // The pending choice starts as selectedSortType on first composition; because remember has no
    // key, later changes to the selectedSortType argument do not reset it while the sheet stays in
    // composition.
    var chosenSortType by remember {
        mutableStateOf(selectedSortType)
    }
    // hide() suspends until the sheet animation ends, so onClose runs only after the sheet has
    // left the screen.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch { modalSheetState.hide(); onClose() }
        },
        sheetState = modalSheetState,
        containerColor = containerColor,
        windowInsets = WindowInsets.navigationBars
    ) {
        // Receives the pending choice rather than the caller's selectedSortType, so the radio
        // buttons and the confirm button reflect taps made inside the sheet.
        PowerReviewsSortItems(
            modalSheetState,
            onClose,
            titleColor,
            chosenSortType,
            initialSortType,
            radioColor,
            btnColors,
            onContinue = onContinue,
            onSortSelected = { chosenSortType = it },
            btnText = btnText,
            modifier = Modifier.background(containerColor)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PowerReviewsSortItems(
    state: SheetState,
    onClose: () -> Unit,
    titleColor: Color,
    selectedSortType: SortType,
    initialSortType: SortType,
    radioColor: Color,
    btnColors: ButtonColors,
    onContinue: (SortType) -> Unit,
    onSortSelected: (sortType: SortType) -> Unit,
    btnText: String,
    modifier: Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // Labels are resolved from string resources on each composition, and a SortType missing from
    // this map gets an empty label in its row.
    val map = mapOf(
        SortType.LOWEST_RATING to stringResource(R.string.power_reviews_lowest_rating),
        SortType.HIGHEST_RATING to stringResource(R.string.power_reviews_highest_rating),
        SortType.MOST_HELPFUL to stringResource(R.string.power_reviews_most_helpful),
        SortType.OLDEST to stringResource(R.string.power_reviews_oldest),
        SortType.NEWEST to stringResource(R.string.power_reviews_newest),
        SortType.MEDIA_SORT to stringResource(R.string.power_reviews_only_results_with_photos),
    )
    // The caller's modifier is chained after the full width and 90% height limits, so it adds to
    // them rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .then(modifier),
    ) {
        Row(
            modifier = Modifier
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = {
                    coroutineScope.launch { state.hide(); onClose() }
                },
            ) {
                Icon(Icons.Outlined.Close, contentDescription = null)
            }
            Text(
                stringResource(R.string.power_reviews_sort_by),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 40.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = titleColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Resets the selection to the initial sort type
            IconButton(
                onClick = { onSortSelected(initialSortType) },
            ) {
                Icon(Icons.Outlined.Done, contentDescription = null)
            }
        }
        HorizontalDivider()
        // Rows follow the declaration order of SortType, and each row is followed by its own
        // divider.
        SortType.values().forEach { sortType ->
            PowerReviewsSortItem(
                map,
                sortType,
                titleColor,
                selectedSortType,
                radioColor,
                onSortSelected
            )
            HorizontalDivider()
        }
        // Takes all leftover height in the column, which pushes the button to the bottom of the
        // sheet.
        Spacer(modifier = Modifier.weight(1f))


        // onContinue runs synchronously with the current pending choice before the launched
        // coroutine hides the sheet, and onClose comes last; after picking SortType.OLDEST, the
        // order is onContinue(OLDEST), then the hide animation, then onClose.
        Button(
            onClick = {
                coroutineScope.launch {
                    state.hide()
                    onClose()
                }
                onContinue(selectedSortType)
             },
            modifier = Modifier
                .padding(16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = btnColors
        ) {
            // The label color comes from btnColors.contentColor, so the text matches the colors
            // passed for the button.
            Text(
                btnText,
                style = TextStyle(
                    color = btnColors.contentColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

/**
 * Draws one selectable row; it holds no state of its own and only reports taps through
 * onSortSelected.
 */
@Composable
private fun PowerReviewsSortItem(
    types: Map<SortType, String>,
    sortType: SortType,
    titleColor: Color,
    selectedSortType: SortType,
    radioColor: Color,
    onSortSelected: (sortType: SortType) -> Unit
) {


    // Tapping anywhere on the row selects its type, the same as tapping its radio button.
    Row(
        modifier = Modifier
            .clickable { onSortSelected(sortType) }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            types[sortType] ?: "",
            color = titleColor,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Checked when this row's type equals the selected one, and since every SortType gets one
        // row, exactly one radio is on at a time.
        RadioButton(
            selected = selectedSortType == sortType,
            onClick = { onSortSelected(sortType) },
            colors = RadioButtonDefaults.colors(
                selectedColor = radioColor,
            )
        )
    }
}
