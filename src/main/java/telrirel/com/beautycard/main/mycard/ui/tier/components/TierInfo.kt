/*
 * Lays out the tier area as one row, with the progress graphic on the left and the rewards tile on
 * the right. Rewards clicks are forwarded unchanged to the caller.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.entities.reward.Reward

@Composable
fun TierInfo(
    progress: AnimatedTierProgress,
    reward: Reward?,
    onRewardsClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // widthIn placed before fillMaxWidth(.5f) gives half the row width but never less than
        // 155dp. A 400dp row yields 200dp, and a 280dp row yields 155dp.
        TierProgress(progress, Modifier
            .widthIn(min = 155.dp)
            .fillMaxWidth(.5f))
        Spacer(modifier = Modifier.width(20.dp))
        // The Row measures this after the progress graphic and the 20dp spacer, so its
        // fillMaxWidth takes only what is left. In a 280dp row that leaves 105dp.
        RewardButton(
            reward = reward,
            onClick = onRewardsClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
