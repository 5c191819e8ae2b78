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
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadowDefaults
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadowText
import telrirel.com.beautycard.core.ui.composable.theme.glowColor
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Fixed 150.dp card. Locked rewards get a border, the bundled locked image and a closed lock, and
 * ignore clicks. Unlocked rewards load their preview image.
 */
@Composable
internal fun RewardItem(
    reward: Reward,
    onClick: (reward: Reward) -> Unit
) {
    val cardShape = MaterialTheme.shapes.a()
    val cardModifier = Modifier
        .fillMaxWidth()
        .height(150.dp)
        .let {
            if (reward.locked) {
                // The border uses the card's shape so the outline follows the card's corners.
                it.border(
                    1.dp,
                    MaterialTheme.colorScheme.A(),
                    MaterialTheme.shapes.a()
                )
            } else {
                it
            }
        }

    Card(
        onClick = {
            // Locked rewards cannot be opened
            if (!reward.locked)
                onClick(reward)
        },
        modifier = cardModifier,
        shape = cardShape
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Locked rewards never request the remote preview; the bundled drawable fills the card
            // instead.
            if (reward.locked) {
                Image(
                    painter = painterResource(id = R.drawable.reward_locked),
                    contentDescription = null, modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                RemoteImage(
                    url = reward.imagePreviewUrl,
                    placeholderId = R.drawable.about_header,
                    imageModifier = Modifier
                        .fillMaxSize()
                        .let {
                            // Temporary rewards are drawn in greyscale, matching the expired label
                            // shown for them below.
                            if (reward.temporary) it.grayScale() else it
                        },
                    contentScale = ContentScale.Crop,
                )
            }
            // Placed after the image so the Box draws the name on top of it.
            RewardName(reward = reward)

            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(top = 12.dp, end = 12.dp)
            ) {
                // A reward that is both locked and temporary gets no expired label; it falls to
                // the else branch and shows the closed lock.
                if (!reward.locked && reward.temporary) {
                    val label = stringResource(id = R.string.RewardExpired)
                    // Only the top-end corner is rounded; the other three stay square.
                    Text(
                        text = label,
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.A(),
                                shape = RoundedCornerShape(
                                    topStart = CornerSize(0.dp),
                                    topEnd = MaterialTheme.shapes.d().g(),
                                    bottomEnd = CornerSize(0.dp),
                                    bottomStart = CornerSize(0.dp)
                                )
                            )
                            .padding(horizontal = 7.dp, vertical = 3.dp),
                        style = MaterialTheme.typography.a(),
                        color = MaterialTheme.colorScheme.q(),
                        fontWeight = FontWeight.n()
                    )
                } else {
                    // Closed lock for locked rewards, open lock for unlocked ones that are not
                    // temporary.
                    val lockOpen =
                        if (reward.locked) R.drawable.loyalty_lock_close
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

@Composable
private fun RewardName(
    reward: Reward
) {
    // A single line drawn as a 5-pixel outline with a glow; the stroke and glow colours both
    // switch on locked, with a white glow for locked rewards.
    GlowShadowText(
        text = reward.name,
        style = MaterialTheme.typography.d(),
        textAlign = TextAlign.Center,
        color = Color.White,
        strokeColor = if (reward.locked) MaterialTheme.colorScheme.A() else
            MaterialTheme.colorScheme.q(),
        fontWeight = FontWeight.m(),
        fontSize = 40.sp,
        overflow = TextOverflow.b(),
        maxLines = 1,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        shadow = GlowShadowDefaults.shadow(
            glowSize = 40.dp,
            glowStrength = 20.dp,
            color = if (reward.locked) Color.White else
                MaterialTheme.colorScheme.glowColor,
        ),
        drawStyle = Stroke(width = 5f, join = StrokeJoin.c())
    )
}
