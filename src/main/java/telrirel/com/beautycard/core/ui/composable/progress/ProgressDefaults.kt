/*
 * Builds the default ProgressSettings from the theme colours. The progress line is a 10 dp primary
 * stroke, and a 5 dp desaturated primary line is drawn on top of it. Beneath them sit a 10 dp
 * secondary track and a 10 dp shadow background whose padding of -10 dp pushes it past both ends
 * of the bar. Each list is converted with toListResource before it is stored.
 */
package telrirel.com.beautycard.core.ui.composable.progress

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.paint.PainType
import telrirel.com.beautycard.core.ui.composable.paint.PainType.FullType
import telrirel.com.beautycard.core.ui.composable.paint.PainType.ShadowType
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.ext.desaturate
import telrirel.com.beautycard.domain.datatypes.toListResource

object ProgressDefaults {
    /**
     * Marked composable because the default arguments read MaterialTheme.colorScheme.
     */
    @Composable
    fun settings(
        progress: List<PainType> = listOf(
            FullType(
                strokeWidth = 10.dp,
                color = MaterialTheme.colorScheme.primary,
                cap = StrokeCap.Round,
                padding = 0.dp,
            )
        ),
        innerProgress: List<PainType> = listOf(
            FullType(
                strokeWidth = 5.dp,
                color = MaterialTheme.colorScheme.primary.desaturate(0.2f),
                cap = StrokeCap.Round,
                padding = 0.dp,
            )
        ),
        backgroundProgress: List<PainType> = listOf(
            FullType(
                strokeWidth = 10.dp,
                color = MaterialTheme.colorScheme.secondary,
                cap = StrokeCap.Round,
                padding = 0.dp,
            )
        ),
        background: List<PainType> = listOf(
            ShadowType(
                strokeWidth = 10.dp,
                padding = (-10).dp,
                shadowSettings = ShadowDefaults.settings(),
            )
        ),
    ): ProgressSettings {
        // A list passed by the caller replaces that whole layer. An empty list draws nothing and
        // does not count toward the bar's height.
        return ProgressSettings(
            progress = progress.toListResource(),
            innerProgress = innerProgress.toListResource(),
            backgroundProgress = backgroundProgress.toListResource(),
            background = background.toListResource(),
        )
    }
}
