/*
 * Draws the given shadow shape onto a canvas inside a transparent column, passing the shape the
 * draw scope, the underlying canvas and a paint obtained from rememberShadowPaint for the
 * settings, so how it renders depends on the shape's draw implementation.
 */
package telrirel.com.beautycard.core.ui.composable.shadow

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowShape.RectangleShadow

@Composable
fun GlowShadow(
    modifier: Modifier = Modifier,
    shadow: ShadowShape = RectangleShadow(),
    settings: ShadowSettings = ShadowDefaults.settings(),
) {
    Column(modifier = modifier.background(Color.Transparent)) {
        val paint = rememberShadowPaint(settings)
        // A RectangleShadow gets a canvas filling the whole available area, while any other shape
        // gets one sized only to the full width, so its height is not set here.
        Canvas(
            modifier = if (shadow is RectangleShadow) Modifier.fillMaxSize()
            else Modifier.fillMaxWidth()
        ) { shadow.draw(this, drawContext.canvas, paint) }
    }
}
