/*
 * Bundles animated progress states with the fixed pound thresholds that the VIP progress bar and
 * subtitle read.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress

import androidx.compose.runtime.State
import telrirel.com.beautycard.entities.units.ShopUnit

data class AnimatedVipProgress(
    val currentPounds: State<Float>,
    val vipRemainProgress: State<Float>,
    val vipProgress: State<Float>,
    val vipRemainThreshold: ShopUnit,
    val vipLeftToSpendThreshold: ShopUnit,
)
