/*
 * Builds tier progress from nullable loyalty info, treating missing pounds as zero and wrapping
 * the current amount in a remembered animation state.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.runtime.Composable
import telrirel.com.beautycard.core.ui.composable.rememberValueUpdateAnimation
import telrirel.com.beautycard.entities.user.LoyaltyInfo

@Composable
fun rememberAnimatedTierProgress(
    loyaltyInfo: LoyaltyInfo?,
): AnimatedTierProgress {
    // A null info, current or pounds gives 0f, so the text and bar still draw.
    val currentPounds = loyaltyInfo?.current?.pounds?.toFloat() ?: 0f
    // A missing next reward gives a zero total, which TierProgress shows as a full bar.
    val totalPounds = loyaltyInfo?.nextReward?.pounds?.toFloat() ?: 0f
    val currentPoundsState = rememberValueUpdateAnimation(
        currentValue = currentPounds,
        value = currentPounds,
    )
    return AnimatedTierProgress(currentPoundsState, totalPounds)
}
