package telrirel.com.beautycard.main.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

/**
 * Composable lambda instances used by the gift card payment screen.
 */
@Suppress("UNCHECKED_CAST")
object CheckoutPayWithGiftCardComposables {
    /**
     * Each key passed here must equal the key its lambda passes to traceEventStart, for example
     * -1399853578 for TextButtonContentLambda. Change both together. All four pass false as the
     * tracked flag.
     */
    val textButtonContent: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(-1399853578, false, TextButtonContentLambda)
            as Function3<RowScope, Composer, Int, Unit>

    val errorContent: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(-1237396027, false, ErrorContentLambda)
            as Function2<Composer, Int, Unit>

    val cardNumberHint: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(316946119, false, EnterCardNumberHintLambda)
            as Function2<Composer, Int, Unit>

    /**
     * These casts are why UNCHECKED_CAST is suppressed on the object. Each value is built once,
     * when the object initialises, and shared by every caller.
     */
    val checkedIcon: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(-972280652, false, CheckedIconLambda)
            as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
