/*
 * Draws one reward as a fixed-height clickable card whose look depends on two flags of the reward,
 * isLocked and isTemporary. A locked reward shows a bundled locked picture, an outline border, a
 * closed-lock icon and an outline-colored name glow, and its clicks never reach onClick. An
 * unlocked reward shows the image from its preview URL, grayscaled when temporary. Its bottom-end
 * corner then shows an expired label if the reward is temporary, or an open-lock icon if not.
 * RewardName draws the reward's name centered over whichever image is shown.
 */
package telrirel.com.beautycard.main.rewards.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.modifier.grayScale
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadowText
import telrirel.com.beautycard.core.ui.composable.theme.glowColor
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.widget.RemoteImage

@Composable
internal fun RewardItem(
    reward: Reward,
    onClick: (reward: Reward) -> Unit
) {
    val cardShape = MaterialTheme.shapes.extraLarge
    val cardModifier = Modifier
        .fillMaxWidth()
        .height(150.dp)
        .let {
            // Only locked rewards get a border, drawn with the same extraLarge shape as the card
            // so the outline follows its rounded corners.
            if (reward.isLocked) {
                it.border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    MaterialTheme.shapes.extraLarge
                )
            } else {
                it
            }
        }

    Card(
        onClick = {
            // Locked rewards cannot be opened
            if (!reward.isLocked)
                onClick(reward)
        },
        modifier = cardModifier,
        shape = cardShape
    ) {
        // Children are stacked in order, so the image is at the bottom, the name over it, and the
        // corner badge on top.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (reward.isLocked) {
                Image(
                    painter = painterResource(id = R.drawable.reward_locked),
                    contentDescription = null, modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                RemoteImage(
                    url = reward.imagePreviewUrl,
                    placeholderResId = R.drawable.about_header,
                    modifier = Modifier
                        .fillMaxSize()
                        .let {
                            // Temporary rewards are desaturated; for the rest the modifier chain
                            // is passed on unchanged.
                            if (reward.isTemporary) it.grayScale() else it
                        },
                    contentScale = ContentScale.Crop,
                )
            }
            // Centered by the Box's contentAlignment, since no align modifier is given.
            RewardName(reward = reward)

            // The end padding keeps the badge 12dp from the end edge. The top padding only adds
            // space above it, so the badge sits flush with the bottom edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(top = 12.dp, end = 12.dp)
            ) {
                // Locked wins over temporary: locked gives the closed lock even if temporary.
                // Unlocked and temporary gives the expired label. Unlocked and not temporary gives
                // the open lock.
                if (!reward.isLocked && reward.isTemporary) {
                    val label = stringResource(id = R.string.RewardExpired)
                    Text(
                        text = label,
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.outline,
                                shape = RoundedCornerShape(
                                    topStart = CornerSize(0.dp),
                                    topEnd = MaterialTheme.shapes.medium.topEnd,
                                    bottomEnd = CornerSize(0.dp),
                                    bottomStart = CornerSize(0.dp)
                                )
                            )
                            .padding(horizontal = 7.dp, vertical = 3.dp),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium
                    )
                } else {
                    val lockOpen =
                        if (reward.isLocked) R.drawable.loyalty_lock_close
                        else R.drawable.loyalty_lock_open
                    Image(
                        painter = painterResource(id = lockOpen),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RewardName(
    reward: Reward
) {
    // Renders the name on a single line at one 40sp size, with an ellipsis if it is too long.
    // Stroke draws only a 5-pixel outline of the glyphs, with round joins. For locked rewards the
    // glow uses the outline color and the shadow is white. For unlocked rewards the glow uses
    // onSurface and the shadow uses the theme's glowColor.
    GlowShadowText(
        text = reward.name,
        textStyle = MaterialTheme.typography.displayLarge,
        textAlign = TextAlign.Center,
        textColor = Color.White,
        glowColor = if (reward.isLocked) MaterialTheme.colorScheme.outline else
            MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        fontSizes = listOf(40.sp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        shadowSettings = ShadowDefaults.settings(
            shadowWidth = 40.dp,
            shapeRadius = 20.dp,
            color = if (reward.isLocked) Color.White else
                MaterialTheme.colorScheme.glowColor,
        ),
        drawStyle = Stroke(width = 5f, join = StrokeJoin.Round)
    )
}
