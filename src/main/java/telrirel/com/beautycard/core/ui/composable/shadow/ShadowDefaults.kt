package telrirel.com.beautycard.core.ui.composable.shadow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ShadowDefaults class to set customize blurred shadows
 */
object ShadowDefaults {

    /**
     * set customize blurred shadows
     * @param shadowWidth shadow width
     * @param shapeRadius It refers to the Shadow size or spread area
     * @param color shadow color
     */
    @Composable
    fun settings(
        shadowWidth: Dp = 20.dp,
        shapeRadius: Dp = 20.dp,
        color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
    ) =
        ShadowSettings(shadowWidth, shapeRadius, color)
}
