package telrirel.com.beautycard.main.mycard.ui.vip

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.image.ImageBackground
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.vip.progress.AnimatedVipProgress
import telrirel.com.beautycard.core.ui.composable.vip.progress.VipUnlockProgressForTier
import telrirel.com.beautycard.core.ui.composable.vip.progress.VipUnlockProgressDefaults
import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.main.mycard.ui.card.CardButton
import telrirel.com.beautycard.main.mycard.ui.card.CardButtonDefaults
import telrirel.com.beautycard.main.mycard.ui.vip.components.MyCardVipHeader
import telrirel.com.beautycard.main.mycard.ui.vip.components.MyCardVipRewardsPager
import telrirel.com.beautycard.main.mycard.ui.vip.components.VipPreviousRewardsButton
import telrirel.com.beautycard.main.mycard.ui.vip.components.VipRewardItem

/**
 * Represents the MyCardVipScreen, which displays the user's VIP status and the rewards up for grabs.
 * @param firstName The user's first name, displays on screen
 * @param tierType The current tier on the program the user sits at
 * @param animatedVipProgress The VIP progress the user has made so far
 * @param horizontalPagerRewards The rewards shown in the horizontal pager
 * @param lazyColumnRewards The rewards listed one below the other under the pager
 * @param onHealthAndBeautyClick Callback for the card button in the sticky header
 * @param onRewardClicked Callback to the view the individual reward
 * @param onVipProgressClicked Callback to view the user's VIP progress
 * @param onVipPreviousRewardsClicked Callback to see the user's previous VIP rewards
 * @param horizontalPadding The padding below the rewards pager and below each listed reward
 * @param verticalSpacing The spacing, halved, added below each listed reward
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyCardVipScreen(
    firstName: String,
    tierType: TierType,
    animatedVipProgress: AnimatedVipProgress,
    horizontalPagerRewards: DataList<Reward>,
    lazyColumnRewards: DataList<Reward>,
    onHealthAndBeautyClick: () -> Unit,
    onRewardClicked: (Reward) -> Unit,
    onVipProgressClicked: () -> Unit,
    onVipPreviousRewardsClicked: () -> Unit,
    horizontalPadding: Dp = 16.dp,
    verticalSpacing: Dp = 11.dp
) {

    ImageBackground(
        modifier = Modifier.fillMaxSize()
    ) {

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Keys must be unique within this LazyColumn, since the list throws on a duplicate
            // key, so any new fixed row needs its own key.
            item(key = "header") {
                MyCardVipHeader(firstName)
            }

            // stickyHeader is the call that needs the ExperimentalFoundationApi opt-in. The card
            // button stays pinned at the top once the header item scrolls away.
            stickyHeader(key = "health_and_beauty") {
                CardButton(onHealthAndBeautyClick)
            }

            // Despite its key, this row only holds an 8dp gap above the pager.
            item(key = "first_reward") {
                Spacer(modifier = Modifier.height(8.dp))
            }

            item(key = "always_on_rewards") {
                MyCardVipRewardsPager(
                    horizontalPagerRewards = horizontalPagerRewards,
                    onRewardClicked = onRewardClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = horizontalPadding)
                )
            }

            // No key is given, so these rows are keyed by position and only the fixed rows keep
            // stable keys. With the defaults each row gets 16 + 11 / 2 = 21.5dp bottom padding
            // outside the 8dp vertical padding inside Reward. That leaves 37.5dp between two
            // reward contents.
            items(
                items = lazyColumnRewards.items
            ) { reward ->
                Reward(
                    modifier = Modifier.padding(bottom = horizontalPadding + verticalSpacing / 2),
                    reward = reward,
                    onRewardClicked = onRewardClicked
                )
            }

            item(key = "vip_previous_rewards") {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Padding comes before clickable, so the outer 16dp ring does not respond to
                    // taps and only the button itself does.
                    VipPreviousRewardsButton(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp)
                            .clickable { onVipPreviousRewardsClicked() }
                    )
                }
            }

            item(key = "vip_progress") {
                Box(
                    modifier = Modifier.padding(16.dp)
                ) {
                    VipUnlockProgressForTier(
                        tierType,
                        animatedVipProgress,
                        onVipProgressClicked,
                        settings = VipUnlockProgressDefaults.settings(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
private fun Reward(
    modifier: Modifier = Modifier,
    reward: Reward,
    onRewardClicked: (Reward) -> Unit
) {
    // The caller's modifier is applied first, so its padding sits outside this 16dp horizontal and
    // 8dp vertical padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
    ) {
        VipRewardItem(
            reward = reward,
            onRewardClicked = onRewardClicked
        )
    }
}

/**
 * This private overload takes only onClicked. The call below passes image and settings, so
 * it resolves to the imported CardButton and does not recurse.
 */
@Composable
private fun CardButton(
    onClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            )
    ) {
        // Card background, text and shadow all use onBackground so they contrast with the screen
        // behind them.
        CardButton(
            image = R.drawable.loyalty_card_vip,
            settings = CardButtonDefaults.settings(
                backgroundColor = MaterialTheme.colorScheme.onBackground,
                textColor = MaterialTheme.colorScheme.onBackground,
                shadowSettings = ShadowDefaults.settings(
                    color = MaterialTheme.colorScheme.onBackground
                )
            ),
            onClick = onClicked
        )
    }
}
