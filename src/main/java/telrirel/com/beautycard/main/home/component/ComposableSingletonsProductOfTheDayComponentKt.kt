package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.layout.l0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Singleton composable lambdas used by ProductOfTheDayComponent.
 */
object `ComposableSingletons$ProductOfTheDayComponentKt` {
    /**
     * Between its trace events this lambda emits no UI, so composing it only opens and closes a
     * trace span. Its key -451929549 is also passed as the trace key.
     */
    val productOfTheDayLambda1: Function3<l0, Composer, Int, Unit> = composableLambdaInstance(-451929549, false) { scope: l0, composer: Composer, changed: Int ->
        // Skip when nothing changed since the last composition
        if ((changed and 81) == 16 && composer.skipping) {
            // The mask 81 is 0b1010001, so only bits 0, 4 and 6 are tested. changed = 16 passes,
            // since 16 and 81 = 16.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -451929549,
                    changed,
                    -1,
                    "telrirel.com.beautycard.main.home.component.ComposableSingletons\$ProductOfTheDayComponentKt.lambda-1.<anonymous> (ProductOfTheDayComponent.kt:26)"
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * The mask 11 is 0b1011. changed = 2 gives 2 and 11 = 2, so a skipping composer jumps to the
     * group end.
     */
    val productOfTheDayLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(1057212127, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1057212127,
                    changed,
                    -1,
                    "telrirel.com.beautycard.main.home.component.ComposableSingletons\$ProductOfTheDayComponentKt.lambda-2.<anonymous> (ProductOfTheDayComponent.kt:73)"
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
