package telrirel.com.beautycard.main.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the gift card payment screen.
 */
object CheckoutPayWithGiftCardComposables {
    /**
     * Each value is built once, when the object initialises, and shared by every caller.
     */
    val textButtonContent: @Composable RowScope.() -> Unit =
        { TextButtonContentLambda(this) }

    val errorContent: @Composable () -> Unit =
        { ErrorContentLambda() }

    val cardNumberHint: @Composable () -> Unit =
        { EnterCardNumberHintLambda() }

    val checkedIcon: @Composable AnimatedVisibilityScope.() -> Unit =
        { CheckedIconLambda(this) }
}
