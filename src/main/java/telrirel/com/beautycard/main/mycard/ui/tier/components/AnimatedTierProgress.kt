/*
 * Pairs an animated current-pounds state with the fixed pound target.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.runtime.State

data class AnimatedTierProgress(
    val currentPounds: State<Float>,
    val totalPounds: Float,
)
