/*
 * Shows a bold title centred across the full available width in the theme's onSurface colour. The
 * explicit colour and weight take precedence over those in textStyle.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun VipUnlockProgressTitle(title: String, textStyle: TextStyle) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        style = textStyle,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
