/*
 * Describes ring paints in density-independent units and turns them into the pixel-based
 * CanvasPaint used for drawing. The solid type carries a color and a cap, while the shadow type
 * carries ShadowSettings that are resolved into a Paint. The conversion must run inside
 * composition because it reads the current density.
 */
package telrirel.com.beautycard.core.ui.composable.paint

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import telrirel.com.beautycard.core.ui.composable.shadow.ShadowSettings
import telrirel.com.beautycard.core.ui.composable.shadow.rememberShadowPaint

sealed class PainType {

    data class FullType(
        val strokeWidth: Dp,
        val color: Color,
        val cap: StrokeCap,
        val padding: Dp
    ) : PainType()

    data class ShadowType(
        val strokeWidth: Dp,
        val padding: Dp,
        val shadowSettings: ShadowSettings
    ) : PainType()

    /**
     * Each Dp value is converted with the density of the current composition, so 4.dp becomes 12f
     * px at density 3. The shadow Paint comes from rememberShadowPaint.
     */
    @Composable
    fun rememberCanvasPaint(): CanvasPaint =
        when (val type = this@PainType) {
            is FullType -> CanvasPaint.Full(
                strokeWidth = with(LocalDensity.current) { type.strokeWidth.toPx() },
                padding = with(LocalDensity.current) { type.padding.toPx() },
                color = type.color,
                cap = type.cap
            )

            is ShadowType -> CanvasPaint.Shadow(
                strokeWidth = with(LocalDensity.current) { type.strokeWidth.toPx() },
                padding = with(LocalDensity.current) { type.padding.toPx() },
                paint = rememberShadowPaint(type.shadowSettings)
            )
        }
}
