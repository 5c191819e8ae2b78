package telrirel.com.beautycard.main.home.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import telrirel.com.beautycard.R

/**
 * Singleton composable lambdas used by StoreLocatorComponent.
 */
object `ComposableSingletons$StoreLocatorComponentKt` {
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1211632222, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // The mask 0xb is 0b1011, which tests bits 0, 1 and 3. Both changed = 2 and changed =
            // 6 may skip, because bit 2 is ignored.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1211632222,
                    changed,
                    -1,
                    "telrirel.com.beautycard.main.home.component.ComposableSingletons\$StoreLocatorComponentKt.lambda-1.<anonymous> (StoreLocatorComponent.kt:137)"
                )
            }

            // The 8dp end padding lies inside the icon's own bounds, so it spaces the icon from
            // whatever its parent places after it.
            Icon(
                painter = painterResource(R.drawable.icon_phone),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = colorResource(R.color.pink)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(1050065369, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1050065369,
                    changed,
                    -1,
                    "telrirel.com.beautycard.main.home.component.ComposableSingletons\$StoreLocatorComponentKt.lambda-2.<anonymous> (StoreLocatorComponent.kt:151)"
                )
            }

            // This icon has no padding modifier, so it takes its natural size with no built-in
            // gap.
            Icon(
                painter = painterResource(R.drawable.icon_directions),
                contentDescription = "",
                tint = colorResource(R.color.pink)
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * This lambda has no skip check, so every call re-runs the Row and re-reads its string,
     * drawable and colour resources.
     */
    val lambda3: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(-1078677278, false) { animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1078677278,
                changed,
                -1,
                "telrirel.com.beautycard.main.home.component.ComposableSingletons\$StoreLocatorComponentKt.lambda-3.<anonymous> (StoreLocatorComponent.kt:166)"
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.d(),
            verticalAlignment = Alignment.Companion.i()
        ) {
            // Locale.ROOT makes the uppercasing independent of the device locale, so a Turkish
            // locale does not turn 'i' into a dotted 'İ'. weight(1.0f) gives the text all the
            // width the icon leaves, so long text wraps instead of pushing the icon out.
            Text(
                text = stringResource(R.string.no_stores_nerby).uppercase(Locale.ROOT),
                modifier = Modifier.weight(1.0f),
                fontSize = 17.sp,
                fontWeight = FontWeight.Companion.k(),
                textAlign = TextAlign.Companion.f()
            )

            // Modifier order matters here: a 24dp outer gap, then a 44dp box, then 8dp inner
            // padding. That leaves 44 - 2 × 8 = 28dp for the glyph.
            Icon(
                painter = painterResource(R.drawable.icon_stores),
                contentDescription = "",
                modifier = Modifier.padding(start = 24.dp).size(44.dp).padding(8.dp),
                tint = colorResource(R.color.pink)
            )
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
