/*
 * Draws a centered row with a localized "previous rewards" label followed by a small forward
 * arrow. Both are tinted with the theme's primary color. The composable takes no click handler, so
 * any tap behavior must come through the modifier the caller passes in.
 */
package telrirel.com.beautycard.main.mycard.ui.vip.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R

@Composable
fun VipPreviousRewardsButton(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = stringResource(id = R.string.VipPreviousRewards)
        // The color is read once and used for both the text and the icon tint, so the two always
        // match under any theme.
        val color = MaterialTheme.colorScheme.primary
        Text(text = text, color = color, fontWeight = FontWeight.W500, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.width(16.dp))
        // The content description is null because the arrow only decorates the label. The text
        // already carries the meaning for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.icon_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(color = color)
        )
    }
}
