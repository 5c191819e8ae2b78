/*
 * Renders one review-template field as an editable control picked by the field's key, and reports
 * each user change as a copy of the field state passed to onValueChanged. A "bottomline" field
 * becomes a label with a yes/no toggle, while "eyecolor" and "skintone" become a collapsible list
 * of choices. Both controls read the current selection from the first entry of values and write
 * back a new values list built from the field's choices.
 */
package com.gartetra.powerreviews.ui.write.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.gartetra.powerreviews.PowerReviewDrawableIds
import com.gartetra.powerreviews.PowerReviewsInteractor
import com.gartetra.powerreviews.ui.common.CollapsibleSection

@Composable
private fun BottomlineFieldComposable(
    state: PowerReviewsInteractor.InteractorTemplateFieldUiState,
    onValueChanged: kotlin.Function1<PowerReviewsInteractor.InteractorTemplateFieldUiState, Unit>,
) {
  Row(
      modifier = Modifier.fillMaxWidth().padding(0.dp, 16.dp),
      verticalAlignment = CenterVertically) {
        Text(
            text = state.field?.label ?: "",
            modifier = Modifier.weight(1F),
        )
        // Because remember has no key, the flag is set once from the incoming state and is not
        // reset when the caller later passes different values. A first value of "Yes" gives true,
        // while null or empty values give false.
        var checkedState by remember {
          mutableStateOf(
              state.values?.firstOrNull()?.value?.let {
                it == "Yes"
              }
                  ?: false)
        }
        IconToggleButton(
            checked = checkedState,
            onCheckedChange = {
              checkedState = !checkedState
              // A checked box selects the "Yes" choice, an unchecked one the "No" choice
              onValueChanged(
                  state.copy(
                      values =
                          state.field?.choices?.filter {
                            // The flag has already been flipped, so this matches the new state. If
                            // no choice has that value, values becomes an empty list, and if
                            // choices is null, values is null.
                            it.value == if (checkedState) "Yes" else "No"
                          }?.toMutableList()))
            }) {
              Image(
                  painterResource(
                      if (checkedState) {
                        PowerReviewDrawableIds.icon_sd_check_selected
                      } else {
                        PowerReviewDrawableIds.icon_sd_check_unselected
                      }),
                  null)
            }
      }
}

@Composable
private fun ExpandableFieldComposable(
    state: PowerReviewsInteractor.InteractorTemplateFieldUiState,
    titleColor: Color,
    selectedColor: Color,
    onValueChanged: kotlin.Function1<PowerReviewsInteractor.InteractorTemplateFieldUiState, Unit>,
) {
  val label = state.field?.label ?: ""
  // The subtitle shows the selected value, falls back to helperText, and then to an empty string.
  val subtitle = state.values?.firstOrNull()?.value ?: state.field?.helperText ?: ""
  CollapsibleSection(
      title = label,
      selectedChoice = subtitle,
      titleColor = titleColor,
      selectedColor = selectedColor,
  ) {
    state.field?.choices?.forEach { choice ->
      Text(
          choice.value ?: "",
          modifier =
              Modifier.fillMaxWidth().clickable {
                    // Each click replaces values with a one-element list, so only one choice is
                    // kept. The shown selection changes only when the caller passes back the
                    // updated state.
                    onValueChanged(state.copy(values = mutableListOf(choice)))
                  }
                  .padding(0.dp, 8.dp))
      Divider()
    }
  }
}

@Composable
public fun PowerReviewsCollectionFieldComposable(
    templateField: PowerReviewsInteractor.InteractorTemplateFieldUiState,
    contentColor: Color,
    titleColor: Color,
    selectedColor: Color,
    onValueChanged: kotlin.Function1<PowerReviewsInteractor.InteractorTemplateFieldUiState, Unit>,
) {
  // A null key or any other key falls through to the empty branch and draws nothing.
  when (templateField.field?.key) {
    "bottomline" -> {
      BottomlineFieldComposable(
          onValueChanged = onValueChanged,
          state = templateField,
      )
    }
    "eyecolor",
    "skintone" -> {
      // contentColor is not used for these fields.
      ExpandableFieldComposable(
          onValueChanged = onValueChanged,
          state = templateField,
          titleColor = titleColor,
          selectedColor = selectedColor,
      )
    }
    else -> {}
  }
}
