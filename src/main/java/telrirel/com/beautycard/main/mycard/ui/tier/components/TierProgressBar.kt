/*
 * Configures a circular progress indicator in theme colors: a primary arc paired with a
 * primary-colored shadow over a secondary track, an empty inner layer, and a black shadow as
 * background. It only builds the settings and passes progress straight to CircularProgress,
 * without clamping or animating it. The colors are read from MaterialTheme during composition, so
 * they follow the active theme.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.paint.PainType
import telrirel.com.beautycard.core.ui.composable.progress.CircularProgress
import telrirel.com.beautycard.core.ui.composable.progress.ProgressDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import androidx.compose.material3.MaterialTheme

@Composable
fun TierProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    CircularProgress(
        modifier = modifier,
        progress = progress,
        settings = ProgressDefaults.settings(
            progress = listOf(
                PainType.ShadowType(
                    9.dp,
                    (-1).dp,
                    ShadowDefaults.settings(10.dp, 10.dp, MaterialTheme.colorScheme.primary)
                ),
                PainType.FullType(
                    9.dp,
                    MaterialTheme.colorScheme.primary,
                    StrokeCap.Square,
                    0.dp
                )
            ),
            backgroundProgress = listOf(
                PainType.FullType(
                    9.dp,
                    MaterialTheme.colorScheme.secondary,
                    StrokeCap.Square,
                    0.dp
                )
            ),
            innerProgress = listOf(
                PainType.FullType(
                    0.dp,
                    Color.Transparent,
                    StrokeCap.Square,
                    0.dp
                )
            ),
            background = listOf(
                PainType.ShadowType(
                    5.dp,
                    0.dp,
                    ShadowDefaults.settings(5.dp, 5.dp, Color.Black)
                )
            )
        )
    )
}
