/*
 * Builds page counter colors from the current Material theme.
 */
package telrirel.com.beautycard.core.ui.composable.pager

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PageCounterDefaults {
    /**
     * The active default reads MaterialTheme, so this must be called from a composable. The
     * inactive default is the active color at 0.3 alpha, so setting only activeColor changes both.
     */
    @Composable
    fun settings(
        activeColor: Color = MaterialTheme.colorScheme.primary,
        inactiveColor: Color = activeColor.copy(alpha = 0.3f),
    ): PageCounterSettings = PageCounterSettings(
        activeColor = activeColor,
        inactiveColor = inactiveColor,
    )
}
