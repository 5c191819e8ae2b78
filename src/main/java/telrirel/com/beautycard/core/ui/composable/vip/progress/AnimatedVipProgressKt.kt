/*
 * Turns optional loyalty info into an AnimatedVipProgress for the VIP progress composables. Each
 * missing value falls back to zero, so a null LoyaltyInfo yields zero progress, zero pounds and
 * ShopUnit.zero() thresholds. The two progress fractions and the current pounds each pass through
 * rememberAnimatedFloat and come back as State<Float>, while both thresholds are returned as plain
 * values.
 */
package telrirel.com.beautycard.core.ui.composable.vip.progress

import androidx.compose.runtime.Composable
import telrirel.com.beautycard.core.ui.composable.rememberAnimatedFloat
import telrirel.com.beautycard.entities.units.ShopUnit
import telrirel.com.beautycard.entities.user.LoyaltyInfo

@Composable
fun rememberAnimatedVipProgress(
    loyaltyInfo: LoyaltyInfo?,
) : AnimatedVipProgress {
    val currentPounds = loyaltyInfo?.current?.pounds?.toFloat() ?: 0f
    val vipProgress = loyaltyInfo?.vipProgress ?: 0f
    val vipRemainProgress = loyaltyInfo?.vipRemainProgress ?: 0f
    val vipRemainThreshold = loyaltyInfo?.vipRemainThreshold ?: ShopUnit.zero()
    val vipLeftToSpendThreshold = loyaltyInfo?.vipLeftToSpendThreshold ?: ShopUnit.zero()
    // Initial and target are both the current fraction; callers read the returned State.
    val animatedProgress =
        rememberAnimatedFloat(
            intialValue = vipProgress,
            targetValue = vipProgress,
        )
    val animatedVipRemainProgress =
        rememberAnimatedFloat(
            intialValue = vipRemainProgress,
            targetValue = vipRemainProgress,
        )
    val animatedPounds =
        rememberAnimatedFloat(
            intialValue = currentPounds,
            targetValue = currentPounds,
        )
    return AnimatedVipProgress(
        currentPounds = animatedPounds,
        vipRemainProgress = animatedVipRemainProgress,
        vipProgress = animatedProgress,
        vipRemainThreshold = vipRemainThreshold,
        vipLeftToSpendThreshold = vipLeftToSpendThreshold,
    )
}
