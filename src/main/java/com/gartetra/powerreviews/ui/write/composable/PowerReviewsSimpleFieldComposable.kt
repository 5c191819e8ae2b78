/*
 * Renders one review-form field picked by its template key, either as a star-rating row or as a
 * single-line text field. Neither child keeps the value itself: each edit copies the incoming ui
 * state with the new value and hands that copy to onValueChanged. The caller must feed the updated
 * state back in before the new value shows. The stored value is read as Int for ratings and as
 * String for text, with null shown as 0 stars or an empty field.
 */
package com.gartetra.powerreviews.ui.write.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.powerreviews.PowerReviewDrawableIds
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.PowerReviewsInteractor.InteractorTemplateFieldUiState
import com.gartetra.powerreviews.ui.common.CustomTextField
import com.gartetra.powerreviews.ui.common.InteractiveRatingBar

/**
 * Composable responsible for rendering simpler fields like rating and text.
 */
@Composable
internal fun PowerReviewsSimpleFieldComposable(
    templateField: InteractorTemplateFieldUiState,
    iconColor: Color,
    textColor: Color,
    onValueChanged: (InteractorTemplateFieldUiState) -> Unit,
) {
    // A null field or null key falls to the else branch and renders nothing, as does any key not
    // listed. Only the rating branch receives the colors.
    when (templateField.field?.key) {
        "rating" -> RatingFieldComposable(templateField, iconColor, textColor, onValueChanged)
        "headline", "comments", "location", "name", "email_collection" -> TextFieldComposable(
            templateField,
            onValueChanged
        )
        else -> {
            // nothing to render for other keys
        }
    }
}

/**
 * Lays out a label, a mandatory marker and the star bar in one row, then draws a divider under it.
 */
@Composable
private fun RatingFieldComposable(
    uiState: InteractorTemplateFieldUiState,
    iconColor: Color,
    textColor: Color,
    onValueChanged: (InteractorTemplateFieldUiState) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(PowerReviewStringIds.power_reviews_overall_rating),
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            )
        )
        // This marker is drawn whatever the field's required flag says, tinted with iconColor.
        Icon(
            painter = painterResource(id = PowerReviewDrawableIds.icon_sd_mandatory),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp),
            tint = iconColor
        )
        // The weighted spacer takes up the leftover width, so the stars sit at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // A null value shows as 0 stars. Clicking a star sends a copy of the state whose value is
        // that star's rating.
        InteractiveRatingBar(
            uiState.value as Int? ?: 0,
            starSize = 28.dp,
            selectedColor = iconColor,
            onClick = {
                onValueChanged(uiState.copy(value = it))
            }
        )
    }
    // The divider sits outside the Row, so the enclosing layout places it below the row.
    HorizontalDivider()
}

@Composable
private fun TextFieldComposable(uiState: InteractorTemplateFieldUiState, onValueChanged: (InteractorTemplateFieldUiState) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        // Remembered so the same requester survives recomposition. It is attached to the field
        // through the modifier below.
        val focusRequester = remember { FocusRequester() }
        CustomTextField(
            uiState.value as String? ?: "",
            onValueChange = { newValue ->
                onValueChanged(uiState.copy(value = newValue))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .focusRequester(focusRequester),
            readOnly = false,
            singleLine = true,
            label = {
                Text(uiState.field?.label ?: "")
            },
            trailingIcon = {
                if (uiState.field?.required == true) {
                    // The marker appears only when required is exactly true; false or null shows
                    // nothing. It uses a fixed tint rather than iconColor.
                    Icon(
                        painter = painterResource(id = PowerReviewDrawableIds.icon_sd_mandatory),
                        contentDescription = null,
                        tint = Color(0xFFEE008E)
                    )
                }
            }
        )
    }
}
