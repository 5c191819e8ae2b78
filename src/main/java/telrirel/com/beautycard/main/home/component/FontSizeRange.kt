/*
 * Describes a font size range from min to max with a positive step, validated on construction.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = DefaultStep) {

    init {
        // Equal bounds also fail, so 12.sp to 12.sp throws IllegalArgumentException.
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0f) { "step should be greater than 0, $this" }
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {

        val DefaultStep = 1.sp
    }
}
