/*
 * Shows a modal bottom sheet in which the user picks a reason for flagging a review, enters an
 * email and a comment, and submits them. PowerReviewsFlagBottomSheet owns the form values and the
 * sheet state. It passes them down to the private Content composable, which draws the form and
 * reports each edit back through callbacks that write into those values. The submit button is
 * enabled only when a flag type is chosen and isValidEmail accepts the email; the comment plays no
 * part in that check. Every way of closing ends in onClose: back press, dismissal and the close
 * icon, where the last two first wait for the sheet to hide.
 */
package com.gartetra.powerreviews.ui.write.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.network.model.product.review.FlagType
import com.gartetra.powerreviews.utils.isValidEmail
import kotlinx.coroutines.launch

/**
 * Entry point for the flag sheet. The color parameters only style the sheet and have defaults.
 * onContinue receives the chosen type, email and comment when submit is pressed, and onClose runs
 * on every close path. Submitting neither hides the sheet nor calls onClose here, so what happens
 * after onContinue is up to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PowerReviewsFlagBottomSheet(
    titleColor: Color = Color.Black,
    buttonTextColor: Color = Color.White,
    radioButtonColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Black,
        disabledContainerColor = Color.Gray,
    ),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
    ),
    onContinue: (type: FlagType, email: String, comment: String) -> Unit,
    onClose: () -> Unit,
) {
    // Needed because hide() suspends until its animation ends, and the dismiss and back callbacks
    // are not coroutines.
    val scope = rememberCoroutineScope()
    // the sheet only opens fully expanded and can never settle half-open
    val state =
        rememberModalBottomSheetState(true, confirmValueChange = { it != SheetValue.PartiallyExpanded })
    // Stays null until the user taps a row, and while it is null submit is disabled.
    var type by remember { mutableStateOf<FlagType?>(null) }

    // Held with remember, so the text lives as long as this composable stays in the composition.
    var email by remember { mutableStateOf("") }
    var comment by remember { mutableStateOf("") }

    // Keying remember on type and email recomputes the flag whenever either changes, so it acts as
    // a derived value; the setter is never called. With type null the result is false whatever the
    // email holds. Editing the comment does not recompute it, because comment is not a key.
    var submitEnabled by remember(type, email) {
        mutableStateOf(isValidEmail(email) && type != null)
    }

    // Intercepts back only while the sheet is shown, and calls onClose without hiding the sheet
    // first, unlike the other two close paths.
    BackHandler(enabled = state.isVisible) {
        scope.launch { onClose() }
    }

    // Runs on an outside tap or swipe down. Awaiting hide() before onClose lets the sheet finish
    // sliding away before the caller removes it.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                state.hide()
                onClose()
            }
        },
        sheetState = state,
        containerColor = backgroundColor,
        dragHandle = null,
        windowInsets = WindowInsets.navigationBars,
    ) {
        // Content gets the current values plus setters that write back into the state above, so
        // every edit recomposes from this function.
        Content(
            modifier = Modifier.background(backgroundColor),
            type = type,
            comment = comment,
            email = email,
            onDismiss = onClose,
            titleColor = titleColor,
            radioButtonColor = radioButtonColor,
            colors = colors,
            buttonColors = buttonColors,
            submitEnabled = submitEnabled,
            buttonTextColor = buttonTextColor,
            state = state,
            onFlagTypeChange = { type = it },
            onEmailChange = { email = it },
            onCommentChange = { comment = it },
            onContinue = { flagType, flagEmail, flagComment -> onContinue(flagType, flagEmail, flagComment) }
        )
    }
}

/**
 * Holds no form state of its own; it renders purely from its parameters and reports changes
 * through the callbacks. The SheetState is passed in only so the close icon can animate the sheet
 * away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(
    state: SheetState,
    modifier: Modifier,
    type: FlagType?,
    comment: String,
    email: String,
    onDismiss: () -> Unit,
    titleColor: Color,
    radioButtonColor: Color,
    onFlagTypeChange: (FlagType) -> Unit,
    onEmailChange: (String) -> Unit,
    onCommentChange: (String) -> Unit,
    colors: TextFieldColors,
    buttonColors: ButtonColors,
    onContinue: (type: FlagType, email: String, comment: String) -> Unit,
    submitEnabled: Boolean,
    buttonTextColor: Color
) {

    // Separate scope used only by the close icon to run the suspending hide().
    val scope = rememberCoroutineScope()

    // one per text field, so each draws its own focused or pressed style
    val interactionSource = remember { MutableInteractionSource() }
    val commentInteractionSource = remember { MutableInteractionSource() }

    // Caps the sheet at 90% of the available height. The caller's modifier (the background) is
    // chained after the size modifiers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .then(modifier),
    ) {
        //region top-bar
        Row(
            modifier = Modifier
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Follows the same order as onDismissRequest above: hide and wait, then call
            // onDismiss, which is the caller's onClose.
            IconButton(
                onClick = {
                    scope.launch {
                        state.hide()
                        onDismiss()
                    }
                }
            ) {
                // A plus icon turned 45 degrees, so it reads as a close cross.
                PowerReviewsIcons.IconMoiPlus(modifier = Modifier.rotate(45f))
            }
            // The end padding makes up for the icon button on the left, so the centered title sits
            // near the middle of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 40.dp),
                text = stringResource(id = R.string.power_reviews_flag_bottom_sheet_title)
                    .uppercase(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = titleColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        //end-region

        Divider()

        //region verticalScroll
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // The enclosing column takes the leftover height through weight(1f) and scrolls. The
            // top bar and the submit button therefore stay in place while the form scrolls between
            // them.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                    )
            ) {
                // Maps each flag type to its localized label. It is rebuilt on every composition,
                // and uppercase is not applied to these labels.
                val texts = mapOf(
                    FlagType.PROFANE to stringResource(id = R.string.power_reviews_flag_type_profane),
                    FlagType.COPYRIGHT to stringResource(id = R.string.power_reviews_flag_type_copyright),
                    FlagType.WRONG_PRODUCT to stringResource(id = R.string.power_reviews_flag_type_wrong_product),
                    FlagType.NOT_REVIEW to stringResource(id = R.string.power_reviews_flag_type_not_review),
                    FlagType.SPAM to stringResource(id = R.string.power_reviews_flag_type_spam),
                    FlagType.CUSTOMER_IMAGE to stringResource(id = R.string.power_reviews_flag_type_customer_image),
                    FlagType.DUPLICATE to stringResource(id = R.string.power_reviews_flag_type_duplicate),
                    FlagType.OTHER to stringResource(id = R.string.power_reviews_flag_type_other)
                )

                // Section headings are uppercased in code, so the string resources can be stored
                // in normal case.
                Text(
                    text = stringResource(id = R.string.power_reviews_flag_type_title)
                        .uppercase(),
                    style = TextStyle(
                        color = titleColor,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Light,
                    ),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Rows follow the declaration order of FlagType, not the order of the map above.
                FlagType.values().forEach { flag ->

                    Row(
                        modifier = Modifier
                            .clickable { onFlagTypeChange(flag) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A FlagType with no entry in the map would show a blank label instead of
                        // failing.
                        Text(
                            text = texts[flag] ?: "",
                            style = TextStyle(
                                color = titleColor,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                            ),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Both the row and the radio button call onFlagTypeChange, so tapping the
                        // label also selects. Because type is a single value, choosing one row
                        // clears the previous choice.
                        RadioButton(
                            selected = flag == type,
                            onClick = { onFlagTypeChange(flag) },
                            colors = RadioButtonDefaults.colors(selectedColor = radioButtonColor),
                        )
                    }

                    // Drawn after every row, the last one included, which closes the list with a
                    // line.
                    Divider()
                }
            }
            //endregion

            //region email
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                    )
            ) {
                Text(
                    text = stringResource(id = R.string.power_reviews_flag_email_title)
                        .uppercase(),
                    style = TextStyle(
                        color = titleColor,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Light,
                    ),
                )

                // The email keyboard layout and the Next action are only input hints. The address
                // is checked by isValidEmail in the parent, where it gates submit.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    value = email,
                    onValueChange = { onEmailChange(it) },
                    placeholder = { Text(stringResource(id = R.string.power_reviews_flag_email_placeholder)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                    singleLine = true,
                    interactionSource = interactionSource,
                    shape = RectangleShape,
                    colors = colors,
                )
            }
            //endregion

            //region comment
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                    )
            ) {
                // The comment field has no validation, so an empty comment can still be submitted.
                Text(
                    text = stringResource(id = R.string.power_reviews_flag_comment_title)
                        .uppercase(),
                    style = TextStyle(
                        color = titleColor,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Light,
                    ),
                )

                // singleLine keeps the comment on one line, and Done is offered as the keyboard
                // action; no keyboard actions handler is set on either field.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    value = comment,
                    onValueChange = { onCommentChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                    interactionSource = commentInteractionSource,
                    shape = RectangleShape,
                    colors = colors,
                )
            }
            //endregion

            Spacer(modifier = Modifier.height(20.dp))

            Spacer(modifier = Modifier.weight(1f))
        }

        //region button
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(50.dp),
            colors = buttonColors,
            onClick = {
                onContinue(type ?: FlagType.OTHER, email, comment)
            },
            enabled = submitEnabled,
            shape = RoundedCornerShape(8.dp)
        ) {
            // On click the button sends type, falling back to OTHER when it is null. That fallback
            // only satisfies the non-null parameter, because submitEnabled is false whenever type
            // is null, which keeps the button disabled.
            Text(
                text = stringResource(id = R.string.power_reviews_flag_button_text)
                    .uppercase(),
                style = TextStyle(
                    color = buttonTextColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        //endregion

        Spacer(modifier = Modifier.height(20.dp))
    }
}
