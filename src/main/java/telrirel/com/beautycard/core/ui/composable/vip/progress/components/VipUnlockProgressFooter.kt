/*
 * Shows one bold line of footer text in a Row, optionally followed by a small forward-arrow icon,
 * with both centred vertically. The caller supplies the text, its style and whether the arrow
 * appears, while the colours come from the current MaterialTheme.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R

@Composable
fun VipUnlockProgressFooter(
    text: String,
    textStyle: TextStyle,
    showArrow: Boolean
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = textStyle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold
        )

        // When showArrow is false, neither the 10dp gap nor the icon is composed, so the row is
        // only as wide as the text.
        if (showArrow) {
            Spacer(Modifier.width(10.dp))
            // The icon has no content description, so it is decorative. SrcIn tinting repaints its
            // opaque pixels in onSurface.
            Image(
                painter = painterResource(R.drawable.icon_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface, BlendMode.SrcIn)
            )
        }
    }
}
