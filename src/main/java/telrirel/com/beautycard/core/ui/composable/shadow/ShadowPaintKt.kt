/*
 * Builds a stroke paint that draws a blurred outline in the shadow color, with the Dp settings
 * converted to pixels by the current density. The remembered Compose paint shares its Android
 * paint, which each recomposition reconfigures, so the returned paint carries those settings.
 */
package telrirel.com.beautycard.core.ui.composable.shadow

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Paint as GraphicsPaint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity

@Composable
fun rememberShadowPaint(
    shadowSettings: ShadowSettings = ShadowDefaults.settings()
): GraphicsPaint {
    val density = LocalDensity.current
    val blurPx = with(density) { shadowSettings.shadowWidth.toPx() }
    val spreadPx = with(density) { shadowSettings.shadowRadius.toPx() }

    // Rebuilt only when the stroke width in pixels changes; color and blur are reapplied below on
    // every call.
    val shadowPaint: GraphicsPaint = remember(blurPx) {
        GraphicsPaint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = blurPx
        }
    }
    val shadowFrameworkPaint: Paint = remember(shadowPaint) {
        shadowPaint.asFrameworkPaint()
    }
    // From API 31 the shadow is drawn as a shadow layer; older versions blur the paint itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        shadowFrameworkPaint.apply {
            // Fully transparent, so only the shadow layer around the stroke is visible.
            color = shadowSettings.shadowColor.copy(alpha = 0f).toArgb()
            setShadowLayer(
                spreadPx,
                0f,
                0f,
                shadowSettings.shadowColor.toArgb()
            )
        }
    } else {
        shadowFrameworkPaint.apply {
            color = shadowSettings.shadowColor.toArgb()
            // BlurMaskFilter rejects a zero radius, so a zero spread clears the filter instead.
            maskFilter = if (spreadPx > 0f) {
                BlurMaskFilter(
                    spreadPx,
                    BlurMaskFilter.Blur.NORMAL
                )
            } else {
                null
            }
        }
    }

    return shadowPaint
}
