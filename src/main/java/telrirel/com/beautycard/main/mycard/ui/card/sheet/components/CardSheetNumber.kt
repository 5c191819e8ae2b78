/*
 * Shows the card number under a bold label, with a tinted copy icon pushed to the row's far end.
 * The whole row is one tap target. A tap hands the number string to the caller's callback, and the
 * caller decides what to do with it.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R

@Composable
fun CardSheetNumber(
    cardNumber: String,
    color: Color,
    onCopyCardNumber: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable {
                onCopyCardNumber(cardNumber)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.CardNumber),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = cardNumber,
                style = MaterialTheme.typography.bodyMedium,
                color = color,
                fontWeight = FontWeight.Black
            )
        }// Number
        // The weighted spacer takes whatever width is left after the text and the icon, which
        // pushes the icon to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        // A null contentDescription keeps the icon from being announced on its own. The tint
        // reuses the number's color.
        Image(
            painter = painterResource(id = R.drawable.ot_ic_copy),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            colorFilter = ColorFilter.tint(color)
        )
    }
}
