/*
 * Holds reusable composable lambdas as properties of a singleton object: one draws the drop
 * artwork sized from the surrounding box width, the other renders a full-width RewardHeader for
 * previews. The image lambda can only be invoked inside a BoxWithConstraintsScope because it reads
 * maxWidth.
 */
package telrirel.com.beautycard.main.reward.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.entities.reward.Reward

/**
 * Width is 35% of maxWidth, with an 88dp floor. A 320dp box gives 112dp, shifted down 9.6dp. A
 * 200dp box would give 70dp, so the 88dp minimum wins.
 */
object ComposableSingletons {

    // Drop artwork scaled and shifted relative to the header's available space
    val rewardDropImage: @Composable BoxWithConstraintsScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.reward_white_drop),
            contentDescription = null,
            modifier = Modifier
                .defaultMinSize(minWidth = 88.dp)
                .width(maxWidth * 0.35f)
                .offset(y = maxWidth * 0.03f)
        )
    }

    /**
     * Preview content: a header filling the width, fed the reward returned by Reward.create().
     */
    val rewardHeaderPreview: @Composable () -> Unit = {
        RewardHeader(reward = Reward.create().copy(), modifier = Modifier.fillMaxWidth())
    }
}
