/*
 * Draws a separator from two stacked layers in a centered Box. Behind is a full-width glowing line
 * shadow. On top is a 3dp outline-colored divider at 70% alpha.
 */
package telrirel.com.beautycard.main.reward.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadow
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowShape

@Composable
fun RewardDivider(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so it sits beneath the divider line and shows as a glow around it.
        GlowShadow(
            modifier = Modifier.fillMaxWidth(),
            shadow = ShadowShape.LineShadow,
            settings = ShadowDefaults.settings(
                shadowWidth = 10.dp,
                shapeRadius = 15.dp
            )
        )
        // The line is centered by the Box at 95% width. On a 300dp-wide divider it is 285dp,
        // leaving 7.5dp of glow exposed at each end.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(0.95f),
            thickness = 3.dp,
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.7F)
        )
    }
}
