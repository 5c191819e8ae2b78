/*
 * Renders a card-detail panel: a bordered square QR code, then the card number, the points balance
 * and a tappable card-lost link, stacked top to bottom. The single color argument tints the QR
 * frame, the number, the points text and the link, so they all share one accent. Taps on the
 * number and the link are not handled here; they are passed up through the two callbacks.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.entities.image.QrCodeImage
import telrirel.com.beautycard.entities.user.LoyaltyCard

@Composable
fun CardSheetInfo(
    color: Color,
    qrCode: QrCodeImage,
    card: LoyaltyCard,
    onCopyCardNumberClicked: (String) -> Unit,
    onCardLostClicked: () -> Unit,
    modifier: Modifier = Modifier,
    widthFraction: Float = 1f,
    contentPadding: Dp = 30.dp
) {
    Card(
        modifier = modifier
    ) {
        // The background comes before the padding in the chain, so the padded margin is filled
        // with the theme background too. The bottom inset is 16dp against 32dp on the other sides.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    start = 32.dp,
                    end = 32.dp,
                    top = 32.dp,
                    bottom = 16.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier order matters here. Width is widthFraction of the space left after the 32dp
            // side insets, and height is capped at 215dp. aspectRatio(1f) then keeps the box
            // square within those limits. The border is drawn on the outer edge, and the later
            // padding(contentPadding) insets the code inside the frame. With the default of 30dp,
            // the code sits 30dp in from the 4dp border.
            CardSheetQRCode(
                qrCode,
                modifier = Modifier
                    .heightIn(max = 215.dp)
                    .fillMaxWidth(widthFraction)
                    .aspectRatio(1f)
                    .border(
                        width = 4.dp,
                        color = color,
                        shape = MaterialTheme.shapes.medium
                    )
                    .padding(contentPadding)
            )
            Spacer(modifier = Modifier.height(24.dp))
            CardSheetNumber(
                cardNumber = card.number,
                onCopyCardNumber = onCopyCardNumberClicked,
                color = color
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Alignment.Start overrides the column's centre alignment for this child only, so the
            // points row sits against the left inset.
            CardSheetPoints(
                points = card.value.points,
                value = card.value.pounds,
                modifier = Modifier.align(Alignment.Start),
                textColor = color
            )
            Spacer(modifier = Modifier.height(10.dp))
            // fillMaxWidth makes the whole row's width tappable, not just the text. A tap calls
            // onCardLostClicked with no arguments.
            Text(
                text = stringResource(id = R.string.CardLost),
                style = MaterialTheme.typography.labelSmall,
                color = color,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCardLostClicked() },
            )
        }
    }
}
