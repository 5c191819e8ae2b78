/*
 * Holds one shared composable lambda that shows a "Back" label in the labelLarge style as RowScope
 * content.
 */
package telrirel.com.beautycard.main.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val backButtonContent: @Composable RowScope.() -> Unit = {
        Text("Back", style = MaterialTheme.typography.labelLarge)
    }
}
