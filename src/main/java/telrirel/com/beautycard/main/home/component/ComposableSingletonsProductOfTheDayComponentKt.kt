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
    val productOfTheDayLambda1: @Composable RowScope.() -> Unit = {
    }
    /**
     * This lambda emits no UI either.
     */
    val productOfTheDayLambda2: @Composable () -> Unit = {
    }
}
