/*
 * Draws one saved payment card as a column: a label for the default card, the card number with a
 * brand icon, then expiry and owner text, and a button to make the card the default. The
 * composable keeps no state of its own. What it shows depends only on the isDefault and isExpired
 * flags of the model passed in, so the caller must pass an updated model after changing the
 * default for the label and button to change.
 */
package telrirel.com.beautycard.main.more.savedcards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.theme.bodyFontFamily
import telrirel.com.beautycard.core.ui.composable.theme.teaGreen
import telrirel.com.beautycard.main.checkout.payment.PaymentIcons

/**
 * Clicking the button hands the same cardModel back through onSetDefaultCard. Changing the default
 * is left to the caller, since this function never alters the model.
 */
@Composable
fun SavedCardComposableItem(
    modifier: Modifier = Modifier,
    cardModel: SavedCardViewModel.CardModel,
    onSetDefaultCard: (SavedCardViewModel.CardModel) -> Unit
) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.surface)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The header line appears only for the default card. Other cards start directly with the
        // number row.
        if (cardModel.isDefault) {
            Text(
                text = stringResource(R.string.PaymentDefaultPaymentCard),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bodyFontFamily
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Null fields become empty strings, here and for expireDate and cardOwner below, so
            // each Text always gets a non-null value.
            Text(
                text = cardModel.number ?: "",
                fontSize = 17.sp,
                fontFamily = bodyFontFamily
            )
            // PaymentIcons maps the card type to a drawable id. SpaceBetween pushes the icon to
            // the right edge, opposite the number.
            Image(
                painter = painterResource(id = PaymentIcons.getIconResource(cardModel.cardType)),
                contentDescription = ""
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this text column all the width the button leaves, so the button,
            // when shown, sits at the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The same expireDate fills one of two format strings. An expired card uses the
                // teaGreen colour, while a valid one uses the grey shared with the owner line.
                if (cardModel.isExpired) {
                    Text(
                        text = stringResource(R.string.PaymentExpired, cardModel.expireDate ?: ""),
                        color = teaGreen,
                        fontSize = 15.sp,
                        fontFamily = bodyFontFamily
                    )
                } else {
                    Text(
                        text = stringResource(R.string.PaymentExpires, cardModel.expireDate ?: ""),
                        color = Color(0xFF808080),
                        fontSize = 15.sp,
                        fontFamily = bodyFontFamily
                    )
                }
                Text(
                    text = cardModel.cardOwner ?: "",
                    color = Color(0xFF808080),
                    fontSize = 15.sp,
                    fontFamily = bodyFontFamily
                )
            }
            // Only valid, non-default cards can be made the default
            if (!cardModel.isDefault && !cardModel.isExpired) {
                Button(
                    onClick = { onSetDefaultCard(cardModel) },
                    content = { Text(stringResource(R.string.PaymentUseAsDefaultCard)) }
                )
            }
        }
    }
}
