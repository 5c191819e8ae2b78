/*
 * Shows the rewards list over an image background, with a VIP unlock progress card at the end, and
 * routes one-off events from the view model to navigation callbacks. RewardsScreen collects the
 * view model's state and events, dispatches a load each time the lifecycle reaches RESUMED, and
 * wraps dispatch calls in remembered lambdas. RewardsScreenContent draws only from the
 * RewardsState it is given; it passes state.data to LoadingError, whose content block builds the
 * list and whose retry callback dispatches Load again.
 */
package telrirel.com.beautycard.main.rewards.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import telrirel.com.beautycard.core.ui.composable.async.LoadingError
import telrirel.com.beautycard.core.ui.composable.image.ImageBackground
import telrirel.com.beautycard.core.ui.composable.lifecycle.LaunchedEffectOnLifecycleEventState
import telrirel.com.beautycard.core.ui.composable.vip.progress.VipUnlockProgressForTier
import telrirel.com.beautycard.core.ui.composable.vip.progress.rememberAnimatedVipProgress
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.main.rewards.data.RewardEvent
import telrirel.com.beautycard.main.rewards.data.RewardsAction
import telrirel.com.beautycard.main.rewards.data.RewardsState
import telrirel.com.beautycard.main.rewards.data.RewardsViewModel

@Composable
fun RewardsScreen(
    viewModel: RewardsViewModel,
    openReward: (Reward) -> Unit,
    openVipInfo: () -> Unit,
) {
    val state by viewModel.state.collectAsState()

    // Keyed on viewModel, so event collection restarts only when a different view model instance
    // is passed, and stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow
            .onEach {
                when (it) {
                    is RewardEvent.OpenReward -> openReward(it.reward)
                    // openVipInfo is called only from this branch, when the view model emits
                    // Dismiss.
                    RewardEvent.Dismiss -> openVipInfo()
                }
            }
            .collect()
    }

    // Reload the rewards every time the screen is resumed
    LaunchedEffectOnLifecycleEventState(LocalLifecycleOwner.current.lifecycle) { event ->
        if (event.targetState == Lifecycle.State.RESUMED) {
            viewModel.dispatch(RewardsAction.Load)
        }
    }
    // remember with no keys keeps the same lambda instances across recompositions, so
    // RewardsScreenContent always receives the same callbacks, each bound to the view model from
    // the first composition.
    val onRewardRetry = remember { { viewModel.dispatch(RewardsAction.Load) } }
    // The explicit function type is needed because `it` inside the lambda has no type to infer
    // from otherwise.
    val onRewardClicked = remember<(Reward) -> Unit> { { viewModel.dispatch(RewardsAction.OpenReward(it)) } }
    // The card click dispatches CloseReward rather than calling openVipInfo; any navigation comes
    // back through eventFlow above.
    val onVipUnlockProgressClicked = remember { { viewModel.dispatch(RewardsAction.CloseReward) } }
    RewardsScreenContent(
        state = state,
        onRewardClicked = onRewardClicked,
        onRewardRetry = onRewardRetry,
        onVipUnlockProgressClicked = onVipUnlockProgressClicked
    )
}

@Composable
fun RewardsScreenContent(
    state: RewardsState,
    onRewardClicked: (Reward) -> Unit,
    onRewardRetry: () -> Unit,
    onVipUnlockProgressClicked: () -> Unit,
) {
    // Null until data is available, so the progress animation is still set up, with null loyalty
    // info, before loading finishes.
    val rewardsData = state.data.getValueOrNull()
    val progress = rememberAnimatedVipProgress(loyaltyInfo = rewardsData?.user?.loyaltyInfo)

    ImageBackground(
        modifier = Modifier.fillMaxSize()
    ) {
        LoadingError(
            data = state.data,
            onRetryClicked = onRewardRetry,
        ) { data ->
            LazyColumn(
                contentPadding = PaddingValues(all = 16.dp),
                verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                modifier = Modifier.fillMaxSize()
            ) {
                // With key = null, items are keyed by position, so the list has no stable identity
                // per reward.
                items(
                    items = data.rewards.items,
                    key = null
                ) { reward ->
                    RewardItem(
                        reward = reward,
                        onClick = onRewardClicked
                    )
                }
                // A single trailing item, so the progress card follows the last reward and still
                // appears when the reward list is empty.
                item {
                    // tierType comes from the loaded data, while progress is the animated value
                    // computed outside LoadingError from the same state.
                    VipUnlockProgressForTier(
                        tierType = data.user.tierType,
                        data = progress,
                        onClick = onVipUnlockProgressClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.outlineVariant,
                                shape = MaterialTheme.shapes.extraLarge
                            )
                            .clip(shape = MaterialTheme.shapes.extraLarge)
                    )
                }
            }

        }
    }

}
