/*
 * Draws a fixed-style horizontal progress bar that takes 80% of the available width and shows the
 * caller's progress value. The only input, progress, is passed to LinearProgress unchanged as
 * fraction, with no clamping here. Every other setting is built inline from
 * ProgressDefaults.settings, ShadowDefaults.settings and PainType layers, so callers cannot change
 * the look.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.paint.PainType
import telrirel.com.beautycard.core.ui.composable.progress.LinearProgress
import telrirel.com.beautycard.core.ui.composable.progress.ProgressDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults

@Composable
fun VipUnlockProgressBar(progress: Float) {
    // Four layer lists are supplied. The progress list pairs a shadow layer with a rounded 24dp
    // stroke, innerProgress holds a thinner 14dp black shadow, backgroundProgress is a rounded
    // 24dp stroke and background is a zero-width transparent stroke. Only the backgroundProgress
    // colour comes from MaterialTheme, as surfaceVariant; all other colours are fixed.
    LinearProgress(
        modifier = Modifier.fillMaxWidth(0.8f),
        fraction = progress,
        progressSettings = ProgressDefaults.settings(
            progress = listOf(
                PainType.ShadowType(
                    strokeWidth = 24.dp,
                    padding = (-20).dp,
                    shadowSettings = ShadowDefaults.settings(
                        color = Color(0xFFF9D100)
                    )
                ),
                PainType.FullType(
                    strokeWidth = 24.dp,
                    color = Color(0xFFF9B600),
                    cap = StrokeCap.Round,
                    padding = 0.dp
                )
            ),
            innerProgress = listOf(
                PainType.ShadowType(
                    strokeWidth = 14.dp,
                    padding = 0.dp,
                    shadowSettings = ShadowDefaults.settings(
                        shadowWidth = 15.dp,
                        shapeRadius = 5.dp,
                        color = Color.Black
                    )
                )
            ),
            backgroundProgress = listOf(
                PainType.FullType(
                    strokeWidth = 24.dp,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    cap = StrokeCap.Round,
                    padding = 0.dp
                )
            ),
            background = listOf(
                PainType.FullType(
                    strokeWidth = 0.dp,
                    color = Color.Transparent,
                    cap = StrokeCap.Round,
                    padding = 0.dp
                )
            )
        )
    )
}
