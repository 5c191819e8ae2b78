/*
 * Shows a single-line email field with a send icon, driven by a three-value state: empty, filled
 * or loading. Each keystroke updates the saved text and the state, and reports the new text
 * through onEmailTextChange. Tapping the icon while the state is filled and enabled is true
 * switches to loading, which swaps the icon for a spinner, and passes the text to onEmailSent. The
 * parent clears the field by passing clearText as true, which empties the text and resets the
 * state during that composition.
 */
package telrirel.com.beautycard.main.more.wishlist.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WishlistEmailComposable(
    modifier: Modifier = Modifier,
    emailPlaceholder: String,
    clearText: Boolean,
    enabled: Boolean,
    onEmailSent: (String) -> Unit,
    onEmailTextChange: (String) -> Unit
) {

    // The typed text is kept with rememberSaveable, so it survives configuration changes and
    // process recreation.
    var emailText by rememberSaveable {
        mutableStateOf("")
    }
    // Tracks which icon or spinner to show and whether a tap may send; only typing, a send tap or
    // clearText change it.
    var currentState by remember { mutableStateOf(EmailState.EMPTY) }

    // This check runs on every recomposition, so while the parent keeps clearText true, each
    // recomposition wipes whatever was typed. The parent has to set it back to false before the
    // field can hold input again.
    if (clearText) {
        currentState = EmailState.EMPTY
        emailText = ""
    }

    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {


            // Only a filled, enabled field gets the solid plane. Empty, loading, or filled while
            // disabled all fall back to the outline, so for example FILLED with enabled false
            // shows the outline.
            val icon = when {
                currentState == EmailState.EMPTY -> {
                    painterResource(id = R.drawable.icon_paperplane)
                }
                currentState == EmailState.FILLED && enabled -> {
                    painterResource(id = R.drawable.icon_paperplane_fill)
                }
                else -> {
                    painterResource(id = R.drawable.icon_paperplane)
                }
            }
            // Every edit recomputes the state from the new text, so typing during loading also
            // ends loading: non-empty text gives FILLED and cleared text gives EMPTY.
            BasicTextField(value = emailText,
                onValueChange = {
                    emailText = it
                    currentState = if (emailText.isNotEmpty()) {
                        EmailState.FILLED
                    } else {
                        EmailState.EMPTY
                    }
                    onEmailTextChange(emailText)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    color = Color.Black,
                    fontFamily = FontFamilies.fontFamily,
                    fontWeight = FontWeight.Normal
                ),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = emailText,
                        innerTextField = innerTextField,
                        singleLine = true,
                        enabled = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        placeholder = {
                            Text(
                                text = emailPlaceholder,
                                style = TextStyle(
                                    fontSize = 15.sp,
                                    color = colorResource(id = R.color.messageGray),
                                    fontFamily = FontFamilies.fontFamily,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        },
                        contentPadding = PaddingValues(0.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent
                        )
                    )
                }
            )

            // While loading, the spinner replaces the clickable icon, so a second send cannot be
            // tapped until the state leaves loading.
            if (currentState != EmailState.LOADING) {
               // An empty field is always grey. A non-empty field uses the accent colour only
               // while enabled, matching the solid-plane case in the icon choice above.
               val tint = if (currentState == EmailState.EMPTY) {
                   ColorFilter.tint(colorResource(id = R.color.messageGray))
                } else {
                   ColorFilter.tint(
                       if (enabled) {
                           colorResource(id = R.color.colorAccent)
                       } else {
                           colorResource(id = R.color.messageGray)
                       }
                   )
                }
                Image(
                    painter = icon,
                    contentDescription = "mail icon",
                    modifier = Modifier
                        .clickable {
                            // Taps on an empty or disabled field do nothing. The state switches to
                            // loading before the callback runs, so the next recomposition shows
                            // the spinner.
                            if (currentState == EmailState.FILLED && enabled) {
                                currentState = EmailState.LOADING
                                onEmailSent(emailText)
                            }
                        },
                    colorFilter = tint
                )
            } else {
               // Fixed at 28dp so the row keeps roughly the icon's footprint while loading.
               CircularProgressIndicator(
                   modifier = Modifier.size(28.dp),
                   color = colorResource(id = R.color.colorAccent),
               )
            }
        }
        // The gap above the divider is 0dp when the field is empty and 4dp once it has text or is
        // loading.
        Divider(
            modifier = Modifier.padding(top = if(currentState == EmailState.EMPTY) {0.dp} else {4.dp}),
            color = Color.Black.copy(0.2f), // color
            thickness = 1.dp, // height of the divider
        )
    }
}

/**
 * EMPTY and FILLED follow whether the text is empty. LOADING is entered only by a send tap and is
 * left by clearText or a later edit.
 */
enum class EmailState {
    EMPTY, FILLED, LOADING
}
