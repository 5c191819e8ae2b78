/*
 * Lays out the tier screen of the card tab on an image background: a card button at the top, a
 * greeting with the user's first name, the tier progress with reward details, and a VIP unlock
 * progress panel. MyCardTierScreen works out only whether the window is small and passes that
 * flag, with its other arguments unchanged, to the private Content. Content does all of the
 * layout. The flag switches the column between a scrolling layout with fixed gaps and a
 * non-scrolling one where weighted spacers share the leftover height. Every click is forwarded to
 * a callback the caller supplies.
 */
package telrirel.com.beautycard.main.mycard.ui.tier

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.image.ImageBackground
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.theme.WidthType
import telrirel.com.beautycard.core.ui.composable.theme.rememberWindowInfo
import telrirel.com.beautycard.core.ui.composable.vip.progress.AnimatedVipProgress
import telrirel.com.beautycard.core.ui.composable.vip.progress.VipUnlockProgressForTier
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.main.mycard.ui.card.CardButton
import telrirel.com.beautycard.main.mycard.ui.card.CardButtonDefaults
import telrirel.com.beautycard.main.mycard.ui.tier.components.AnimatedTierProgress
import telrirel.com.beautycard.main.mycard.ui.tier.components.TierInfo

/**
 * Public entry point, which adds only the screen-size flag before delegating.
 */
@Composable
fun MyCardTierScreen(
    firstName: String,
    reward: Reward?,
    tierProgress: AnimatedTierProgress,
    tierType: TierType,
    animatedVipProgress: AnimatedVipProgress,
    onCardClicked: () -> Unit,
    onRewardsClicked: () -> Unit,
    onVipProgressClicked: () -> Unit,
) {
    val widthType = rememberWindowInfo().widthType
    // Only the ExtraSmall and Small width classes count as small, so a Small window gives true and
    // every other WidthType gets the weighted, non-scrolling layout.
    val isSmallScreen = widthType is WidthType.ExtraSmall || widthType is WidthType.Small

    Content(
        firstName = firstName,
        reward = reward,
        tierProgress = tierProgress,
        tierType = tierType,
        animatedVipProgress = animatedVipProgress,
        onCardClicked = onCardClicked,
        onRewardsClicked = onRewardsClicked,
        onVipProgressClicked = onVipProgressClicked,
        isSmallScreen = isSmallScreen,
    )
}

/**
 * isSmallScreen defaults to false, so a caller that leaves it out gets the non-scrolling layout.
 */
@Composable
private fun Content(
    firstName: String,
    reward: Reward?,
    tierProgress: AnimatedTierProgress,
    tierType: TierType,
    animatedVipProgress: AnimatedVipProgress,
    onCardClicked: () -> Unit,
    onRewardsClicked: () -> Unit,
    onVipProgressClicked: () -> Unit,
    isSmallScreen: Boolean = false,
) {
    ImageBackground(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The padding comes after the scroll modifier in the chain, so the 16 dp inset sits inside
        // the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isSmallScreen) {
                        // Scrolling is added only on small screens, where the fixed gaps can push
                        // the content past the window height.
                        Modifier.verticalScroll(rememberScrollState())
                    } else {
                        // The plain Modifier adds nothing, so the chain goes on to the padding
                        // unchanged.
                        Modifier
                    },
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The white shadow colour is passed in through the nested settings builders rather
            // than set on the button itself.
            CardButton(
                settings = CardButtonDefaults.settings(
                    shadowSettings = ShadowDefaults.settings(
                        color = Color.White,
                    ),
                ),
                onClick = onCardClicked,
            )

            // Small screens use a fixed 66 dp gap because a scrolled column has no bounded height
            // for weight to share out.
            if (isSmallScreen) {
                Spacer(modifier = Modifier.height(66.dp))
            } else {
                // This spacer and the one after TierInfo both have weight 1f, so they split the
                // spare height evenly and centre the greeting and tier block between the card
                // button and the VIP panel.
                Spacer(modifier = Modifier.weight(1f))
            }

            // The greeting comes from a string resource that takes firstName as its format
            // argument.
            Text(
                text = stringResource(R.string.LoyaltyUserName, firstName),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface,
            )

            // The reward can be null, and it is passed on as it is.
            TierInfo(
                progress = tierProgress,
                reward = reward,
                onRewardsClicked = onRewardsClicked,
            )

            // This gap mirrors the one above it, so the spacing around the tier block stays the
            // same on both sides in each layout.
            if (isSmallScreen) {
                Spacer(modifier = Modifier.height(66.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            // The border is drawn before the clip, and both use the same extraLarge shape, so the
            // outline and the clipped panel follow one rounded edge.
            VipUnlockProgressForTier(
                tierType = tierType,
                data = animatedVipProgress,
                onClick = onVipProgressClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.extraLarge,
                    )
                    .clip(MaterialTheme.shapes.extraLarge),
            )
        }
    }
}
