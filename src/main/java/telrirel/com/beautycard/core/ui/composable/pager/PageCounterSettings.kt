/*
 * Holds the two dot colors PageCounter uses for the current and other pages.
 */
package telrirel.com.beautycard.core.ui.composable.pager

import androidx.compose.ui.graphics.Color

data class PageCounterSettings(
    val activeColor: Color,
    val inactiveColor: Color,
)
