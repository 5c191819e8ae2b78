/*
 * Draws a full-width wallet button whose image depends on two flags: whether the card is already
 * in the wallet and whether the button is pressed. The press state comes from an interaction
 * source that is shared with the clickable modifier. A tap calls the view callback or the add
 * callback, chosen by isInWallet.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R

@Composable
internal fun ButtonAddToWallet(
    isInWallet: Boolean,
    onAddCardToWalletClicked: () -> Unit,
    seeOnWalletClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same source is passed to clickable below, so presses anywhere on the outer Box update
    // isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Picks one of four drawables from the two flags. The else branch covers the case of not being
    // in the wallet and not pressed.
    val painter = when {
        isInWallet && !isPressed ->
            painterResource(R.drawable.view_in_wallet_wallet_button_pressed)

        isInWallet && isPressed ->
            painterResource(R.drawable.view_in_wallet_wallet_button)

        !isInWallet && isPressed ->
            painterResource(R.drawable.add_to_google_wallet_wallet_button_pressed)

        else ->
            painterResource(R.drawable.add_to_google_wallet_wallet_button)
    }
    val contentDescription = stringResource(R.string.CardAddToGoogleWalletContentDescription)
    // indication = null turns off the default ripple, so the image swap is the only visual
    // feedback for a press.
    Box(
        modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = if (isInWallet) seeOnWalletClicked else onAddCardToWalletClicked,
            )
            .padding(top = 8.dp, bottom = 8.dp)
    ) {
        Box(Modifier.fillMaxWidth()) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
