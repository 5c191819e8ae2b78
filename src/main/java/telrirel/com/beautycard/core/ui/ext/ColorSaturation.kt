/*
 * Reduces saturation by subtracting byPercent, a 0–1 fraction, from the HSV saturation, so 0.5
 * minus 0.2 gives 0.3. If Color.hsv rejects the result, the original colour is returned.
 */
package telrirel.com.beautycard.core.ui.ext

import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

internal fun Color.desaturate(byPercent: Float): Color {
    val hsv = FloatArray(3)
    android.graphics.Color.RGBToHSV((red * 0xFF).roundToInt(),
        (green * 0xFF).roundToInt(),
        (blue * 0xFF).roundToInt(), hsv)
    return try {
        Color.hsv(hsv[0], hsv[1] - byPercent, hsv[2], alpha)
    } catch (ex: Exception) {
        this
    }
}
