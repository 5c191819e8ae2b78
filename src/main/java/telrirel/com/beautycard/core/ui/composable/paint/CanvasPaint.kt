/*
 * Two pixel-based paint variants for drawing: a solid colored stroke with a cap, or a stroke drawn
 * with a prepared Paint object. Both variants carry a stroke width and padding.
 */
package telrirel.com.beautycard.core.ui.composable.paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap

sealed class CanvasPaint {

    data class Full(
        val strokeWidth: Float,
        val padding: Float,
        val color: Color,
        val cap: StrokeCap
    ) : CanvasPaint()

    data class Shadow(
        val strokeWidth: Float,
        val padding: Float,
        val paint: Paint
    ) : CanvasPaint()
}

/**
 * Reads the shared fields of either subtype without callers checking which one they hold.
 */
internal val CanvasPaint.padding: Float
    get() = when (this) {
        is CanvasPaint.Full -> padding
        is CanvasPaint.Shadow -> padding
    }

internal val CanvasPaint.strokeWidth: Float
    get() = when (this) {
        is CanvasPaint.Full -> strokeWidth
        is CanvasPaint.Shadow -> strokeWidth
    }
