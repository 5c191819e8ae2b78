package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Singleton composable lambdas used by ProductOfTheDayComponent.
 */
object ComposableSingletonsProductOfTheDayComponentKt {
    /**
     * This lambda emits no UI.
     */
    val emptyRowContent: @Composable RowScope.() -> Unit = {
    }
    /**
     * This lambda emits no UI either.
     */
    val emptyContent: @Composable () -> Unit = {
    }
}
