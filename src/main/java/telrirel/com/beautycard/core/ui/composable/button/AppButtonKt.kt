/*
 * Wraps the Material3 Button with app defaults: a fixed 40 dp height, the theme's small shape,
 * primary colors, and centred text of at most two ellipsized lines.
 */
package telrirel.com.beautycard.core.ui.composable.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 40.dp, vertical = 2.dp),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor =MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
    )
) {
    // height(40.dp) is chained after the caller's modifier, so any height the caller sets comes
    // first and takes precedence.
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // Two lines at 14 sp make 28 sp, about 28 dp at the default font scale. That fits inside
        // the 36 dp left after 2 dp of vertical padding on each side.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
