/*
 * Provides the Compose building blocks of a gift-card checkout screen. Each piece is stateless
 * toward checkout data: it draws what the caller passes in and reports taps and edits back through
 * callbacks, usually keyed by the card number string. GiftCardItem carries the main flow. The
 * caller's isChecked flag decides whether its amount row is shown. A saveable local string holds
 * the amount text, seeded from appliedAmount and sent back through onUseAmount when the keyboard's
 * Done action fires. AddCardNumberEditText works the same way: the caller clears it through the
 * reset flag and receives the entered number through onClick.
 */
package telrirel.com.beautycard.main.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.asw.consumer2.network.model.Price
import com.gartetra.asw.consumer2.network.model.order.GiftCard
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.checkout.model.GiftCardUiModel
import telrirel.com.beautycard.main.utils.CurrencyAmountTransformation
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.beautycard.widget.FontFamilies
import java.util.Locale

/**
 * Section heading text with fixed font, size, line height and letter spacing; any layout comes
 * from the caller's modifier.
 */
@Composable
fun TitleComposable(
    modifier: Modifier = Modifier,
    label: String
) {
    Text(
        text = label,
        modifier = modifier,
        style = TextStyle(
            fontFamily = FontFamilies.fontFamily,
            fontSize = 19.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
            letterSpacing = 1.sp
        )
    )
}

/**
 * The checkbox does not toggle itself. It only reports a tap, and the caller must feed the new
 * state back through checked.
 */
@Composable
fun CustomCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
)  {
    // When enabled, a tap always reports true to onCheckedChange, so this control can signal a
    // selection but never sends false. When disabled, the tap is swallowed and nothing is
    // reported.
    IconButton(
        onClick = {
            if (enabled) onCheckedChange(true)
        },
        modifier = modifier
    ) {

        // The unselected icon is always drawn, and the selected icon is layered over it, so hiding
        // the selected icon reveals this one underneath.
        Icon(
            painter = painterResource(id = R.drawable.icon_check_unselected),
            contentDescription = "Unchecked",
       )

        // Only the selected icon animates: on hide it shrinks toward the top-start corner while
        // fading.
        AnimatedVisibility(
            visible = checked,
            modifier = modifier,
            exit = shrinkOut(shrinkTowards = Alignment.TopStart) + fadeOut()
        ) {

            Icon(
                painter = painterResource(id = R.drawable.icon_check_selected),
                contentDescription = "Checked"
            )
        }
    }
}

/**
 * Keeps the typed number locally and hands it out only when the check icon is tapped while the
 * number is complete.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddCardNumberEditText(
    modifier: Modifier = Modifier,
    reset: Boolean,
    onClick: (String) -> Unit,
    onTextFieldCleared: () -> Unit
) {
    // isValid uses plain remember while cardNumber is saveable, and isValid is recomputed only
    // inside onValueChange.
    var isValid by remember { mutableStateOf(false) }
    var cardNumber by rememberSaveable { mutableStateOf("") }

    // The reset check runs during composition. As long as the caller keeps reset true, every
    // recomposition clears the text again and calls onTextFieldCleared again, so the caller has to
    // lower the flag.
    if (reset) {
        cardNumber = ""
        isValid = false
        onTextFieldCleared()
    }

    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The field is undecorated. The placeholder and the transparent background come from
            // the decorationBox below, and the underline comes from the Divider after the Row.
            BasicTextField(
                value = cardNumber,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.fontFamily
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = {
                    cardNumber = it
                    // The number counts as complete at 19 characters
                    isValid = cardNumber.length == 19
                },
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = cardNumber,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        placeholder = {
                            Text(text = stringResource(id = R.string.EnterCardNumberHint))
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                        contentPadding = PaddingValues(0.dp)
                    )
                }
            )

            // The check icon is always present and stays at 20% opacity until the length rule is
            // met. Taps are ignored until then, so onClick only ever receives a 19-character
            // string, passed as typed with no trimming.
            Icon(
                painter = painterResource(id = (R.drawable.ic_baseline_check_24)),
                contentDescription = "checked icon",
                modifier = Modifier
                    .size(28.dp)
                    .alpha(if (isValid) 1f else 0.20f)
                    .clickable { if (isValid) onClick(cardNumber) },
                tint = colorResource(id = R.color.colorAccent)
            )
        }

        Divider(
            color = Color.Black.copy(alpha = 0.2f),
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )
    }
}

/**
 * Draws nothing when loading is false. When true, it fills whatever space its parent gives it.
 */
@Composable
fun ProgressLoader(loading: Boolean)  {
    if (loading) {
        // Semi-transparent overlay with the spinner in its centre
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66FFFFFF))
                .clickable(enabled = false) {}
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.colorAccent)
            )
        }
    }
}

/**
 * Renders nothing when the model has no gift card. Otherwise it forwards the model's flags and the
 * three callbacks unchanged to GiftCardItem.
 */
@Composable
fun SavedGiftCardsList(
    giftCard: GiftCardUiModel,
    modifier: Modifier = Modifier,
    onCheckedChange: (String) -> Unit,
    onUseAmount: (String, String) -> Unit,
    onRemoveFromCart: (String) -> Unit
)  {
    giftCard.giftCard?.let { it ->
        GiftCardItem(
            modifier = Modifier
                .padding(top = 16.dp),
            giftCard = it,
            isChecked = giftCard.isChecked,
            canUncheck = giftCard.canUncheck,
            showResetButton = giftCard.showResetButton,
            appliedAmount = giftCard.appliedAmount,
            onCheckedChange = onCheckedChange,
            onUseAmount = onUseAmount,
            onRemoveFromCart = onRemoveFromCart
        )
    }
}

/**
 * The caller owns isChecked, canUncheck and showResetButton. Local state covers only the amount
 * text, whether focus should be requested, and the focus handle.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun GiftCardItem(
    modifier: Modifier = Modifier,
    giftCard: GiftCard,
    isChecked: Boolean,
    canUncheck: Boolean,
    showResetButton: Boolean,
    appliedAmount: Price? = null,
    onCheckedChange: (String) -> Unit,
    onUseAmount: (String, String) -> Unit,
    onRemoveFromCart: (String) -> Unit
) {

    val keyboardController = LocalSoftwareKeyboardController.current
    // amountToUse holds the digits-and-dot text the user edits. It is saveable so it survives
    // recreation, but the LaunchedEffect below overwrites it whenever appliedAmount changes.
    var amountToUse by rememberSaveable { mutableStateOf("") }
    // Set only from the checkbox callback, which always passes true, and used only to move focus
    // into the amount field.
    var showAmountField by remember { mutableStateOf(false) }

    val focusRequester = remember { FocusRequester() }

    // Amounts below one keep only their decimal part
    val amountParts = appliedAmount?.value?.let { String.format(Locale.US, "%.2f", it) }?.split(".") ?: emptyList()
    // The applied amount overwrites amountToUse whenever it changes. For 12.5 the text "12.50"
    // has a whole part of 12, so the else branch gives "12.50". For 0.05 the parts are "0" and
    // "05", and "05".toInt() leaves "5". A null amount gives an empty list and also takes the else
    // branch.
    LaunchedEffect(appliedAmount) {
        // Formatting with Locale.US guarantees a dot as decimal separator, which the split relies
        // on to get exactly two parts for any non-null value.
        amountToUse = if (amountParts.isNotEmpty() && amountParts[0].toInt() <= 0) {
            amountParts[1].toInt().toStringOrEmpty()
        } else {
            // This formats the value the same way as amountParts, so for a whole part of 1 or more
            // the stored text keeps its dot, for example "12.50".
            val frontEndPrice = appliedAmount?.value?.let { String.format(Locale.US, "%.2f", it) }
            frontEndPrice.toStringOrEmpty()
        }
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The card number is shown in groups of four: a 19-character number
            // "1234567890123456789" becomes "1234 5678 9012 3456 789". A null number shows as an
            // empty string.
            Text(
                text = (giftCard.cardNumber ?: "").chunked(4).joinToString(" "),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = TextStyle(
                    fontFamily = FontFamilies.fontFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17.sp,
                    color = colorResource(id = R.color.colorAccent)
                )
            )

            // The balance is shown preformatted from the model, or as an empty string when it is
            // absent.
            Text(
                text = giftCard.balance?.formattedValue ?: "",
                modifier = Modifier.padding(end = 16.dp),
                maxLines = 1,
                style = TextStyle(
                    fontFamily = FontFamilies.fontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 17.sp,
                    color = Color.Black
                )
            )

            // enabled is driven by canUncheck, so a card the caller marks as not uncheckable
            // ignores taps entirely. A tap both arms the focus request and notifies the caller
            // with the card number, or an empty string when there is none.
            CustomCheckbox(
                checked = isChecked,
                enabled = canUncheck,
                onCheckedChange = { checked ->
                    showAmountField = checked
                    onCheckedChange(giftCard.cardNumber ?: "")
                }
            )
        }

        // Visibility follows the caller's isChecked, not showAmountField, so the row appears only
        // after the caller has accepted the selection.
        AnimatedVisibility(
            visible = isChecked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp)
        ) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.GiftCardAmountToUse),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = FontFamilies.fontFamily,
                        fontWeight = FontWeight.Normal,
                        fontSize = 17.sp,
                        color = Color.Black
                    )
                )

                // The end padding drops from 50 dp to 26 dp when the reset icon follows the box.
                Box(
                    modifier = Modifier
                        .padding(end = (if (showResetButton) 26 else 50).dp)
                        .background(colorResource(id = R.color.amountGrey), RoundedCornerShape(4.dp))
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    // The dot is removed before display, so "12.50" is shown to
                    // CurrencyAmountTransformation as "1250". Whatever the user types is stored
                    // back in amountToUse as is, without reinserting a dot.
                    BasicTextField(
                        value = amountToUse.replace(".",""),
                        visualTransformation = CurrencyAmountTransformation(),
                        textStyle = TextStyle(
                            fontSize = 17.sp,
                            color = Color.Black,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                            fontFamily = FontFamilies.fontFamily
                        ),
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .clip(RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp)
                            .focusRequester(focusRequester),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        keyboardActions = KeyboardActions(onDone = {
                            onUseAmount(
                                giftCard.cardNumber ?: "",
                                CurrencyAmountTransformation.formatAmount(amountToUse)
                            )
                            keyboardController?.hide()
                        }),
                        onValueChange = {amountToUse = it},
                        singleLine = true,
                        maxLines = 1,
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.TextFieldDecorationBox(
                                value = amountToUse.replace(".", ""),
                                innerTextField = innerTextField,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = CurrencyAmountTransformation(),
                                interactionSource = remember { MutableInteractionSource() },
                                colors = TextFieldDefaults.textFieldColors(
                                    backgroundColor = Color.Transparent,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                ),
                                contentPadding = PaddingValues(0.dp)
                            )
                        }
                    )
                }

                // The reset icon appears only when the caller asks for it. A tap reports the card
                // number to onRemoveFromCart and changes no local state.
                if (showResetButton) {
                    Icon(
                        painter = painterResource(id = (R.drawable.icon_reset)),
                        contentDescription = "reset icon",
                        modifier = Modifier
                            .clickable {
                                onRemoveFromCart(giftCard.cardNumber ?: "")
                            }
                    )
                }
            }

            // This runs each time the amount row enters composition and whenever showAmountField
            // changes. Focus is requested only once the field carrying focusRequester is in this
            // same visible content.
            LaunchedEffect(showAmountField) {
                if (showAmountField) {
                    focusRequester.requestFocus()
                }
            }
        }

        Divider(
            color = Color.Black.copy(alpha = 0.2f),
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, end = 8.dp)
        )
    }
}

/**
 * A banner reading the hint string followed by the cart total, set in bold.
 */
@Composable
fun EnteredAmountHint(modifier: Modifier = Modifier, cartFormattedTotal: String)  {

    // The two spans share font and size and differ only in weight. The leading space keeps the
    // total apart from the hint text.
    val hintText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontFamily = FontFamilies.fontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp
            )
        ) {
            append(stringResource(id = R.string.EnteredAmountHint))
        }

        withStyle(
            SpanStyle(
                fontFamily = FontFamilies.fontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp
            )
        ) {
            append(" $cartFormattedTotal")
        }
    }

    // A horizontal gradient spaces its colours evenly. With six entries the stops fall at 0, 0.2,
    // 0.4, 0.6, 0.8 and 1.0, so repeating banner_third three times holds that colour flat from 40%
    // to 80% of the width.
    val gradient = Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.banner_first),
            colorResource(id = R.color.banner_second),
            colorResource(id = R.color.banner_third),
            colorResource(id = R.color.banner_third),
            colorResource(id = R.color.banner_third),
            colorResource(id = R.color.banner_fourth),
        )
    )

    Box(
        modifier = modifier.background(gradient),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = hintText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The button is disabled unless the caller passes enabled = true, because the default is false.
 */
@Composable
fun PayWithGiftCardButton(modifier: Modifier = Modifier, enabled: Boolean = false, onClick: () -> Unit)  {


    Button(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.colorAccent),
            disabledContainerColor = colorResource(id = R.color.buttonDisabled)
        ),
        shape = RoundedCornerShape(7.dp),
        onClick = { onClick() },
        enabled = enabled
    ) {

        // The label is uppercased with the device's default locale. Its colour switches together
        // with the enabled state, while the container colours are handled by ButtonDefaults.
        Text(
            stringResource(id = R.string.PayWithGiftCardButton).uppercase(),
            style = TextStyle(
                fontFamily = FontFamilies.fontFamily,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                color = if (enabled) Color.White else colorResource(id = R.color.messageGray)
            )
        )

    }
}
