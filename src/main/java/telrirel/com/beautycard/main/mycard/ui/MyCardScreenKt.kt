/*
 * Renders the loyalty card screen from a view model's state and turns its one-shot effects into
 * navigation callbacks. MyCardScreen collects the state and wallet availability, starts the wallet
 * check, then listens to the effect stream. It also wraps each UI action as a dispatch of a
 * MyCardEvent. MyCardScreenContent shows loading or error until user data arrives, then picks the
 * VIP or tier layout by tier type. While state.cardSheet is true, it lays the card sheet over that
 * layout.
 */
package telrirel.com.beautycard.main.mycard.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.context.ContextAction
import telrirel.com.beautycard.core.ui.composable.async.LoadingDefaults
import telrirel.com.beautycard.core.ui.composable.async.LoadingError
import telrirel.com.beautycard.core.ui.composable.lifecycle.LifecycleEffect
import telrirel.com.beautycard.core.ui.composable.vip.progress.rememberAnimatedVipProgress
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.main.mycard.data.MyCardEffect
import telrirel.com.beautycard.main.mycard.data.MyCardEvent
import telrirel.com.beautycard.main.mycard.data.MyCardState
import telrirel.com.beautycard.main.mycard.data.MyCardViewModel
import telrirel.com.beautycard.main.mycard.ui.card.sheet.CardSheet
import telrirel.com.beautycard.main.mycard.ui.tier.MyCardTierScreen
import telrirel.com.beautycard.main.mycard.ui.tier.components.rememberAnimatedTierProgress
import telrirel.com.beautycard.main.mycard.ui.vip.MyCardVipScreen

@Composable
fun MyCardScreen(
    viewModel: MyCardViewModel,
    openRewards: () -> Unit,
    openReward: (Reward) -> Unit,
    openCardLost: () -> Unit,
    openVipInfo: () -> Unit,
    openPreviousRewards: () -> Unit,
    signIn: () -> Unit,
    signUp: () -> Unit,
    onAddCardToWallet: (String) -> Unit,
    seeOnWalletClicked: () -> Unit
) {
    // Delegated with by, so reading walletAvailable during composition subscribes this function to
    // recomposition when it changes.
    val walletAvailable by viewModel.walletAvailable.collectAsState()
    // Kept as a State object rather than delegated, so the lifecycle callback below reads
    // state.value at the moment the event arrives instead of a value captured at composition time.
    val state = viewModel.state.collectAsState()
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Keyed on viewModel, so the block runs once per view model instance. The wallet check
    // finishes before collection starts, and collect() then suspends here for as long as the
    // effect stays in composition.
    LaunchedEffect(viewModel) {
        viewModel.checkGoogleWalletAvailability(context)
        // Each effect maps to exactly one navigation callback; for example Reload calls
        // openRewards and Show calls openCardLost. Any effect not listed falls through to else and
        // is ignored.
        viewModel.events.onEach {
            when(it) {
                MyCardEffect.Reload -> openRewards()
                is MyCardEffect.OpenRewardEffect -> openReward(it.reward)
                MyCardEffect.Show -> openCardLost()
                MyCardEffect.OpenVipInfo -> openVipInfo()
                MyCardEffect.OpenPreviousRewards -> openPreviousRewards()
                else -> Unit
            }
        }.collect()
    }
    // Reload the user data when the screen comes back, unless it is already loading or has failed
    LifecycleEffect(LocalLifecycleOwner.current.lifecycle) { event ->
        if (event.targetState == Lifecycle.State.RESUMED && !state.value.userData.isLoading() && !state.value.userData.isFailure()) {
            // Dispatches the same event as the user-data retry button below.
            viewModel.dispatch(MyCardEvent.Back)
        }
    }
    // remember without keys keeps one lambda instance across recompositions, so the children
    // receive an unchanged callback parameter each time.
    val onCardClicked = remember { { viewModel.dispatch(MyCardEvent.Close) } }
    val onCardClosed = remember { { viewModel.dispatch(MyCardEvent.Refresh) } }
    val onCardLostClicked = remember { { viewModel.dispatch(MyCardEvent.Open) } }
    val onUserDataRetryClicked = remember { { viewModel.dispatch(MyCardEvent.Back) } }
    val onRewardsClicked = remember { { viewModel.dispatch(MyCardEvent.Retry) } }
    // The explicit function type gives the inner lambda its Reward parameter; without it, it could
    // not be inferred inside remember.
    val onRewardClicked: (Reward) -> Unit = remember { { viewModel.dispatch(MyCardEvent.OpenReward(it)) } }
    val onVipUnlockProgressClicked = remember { { viewModel.dispatch(MyCardEvent.Dismiss) } }
    val onVipPreviousRewardsClicked = remember { { viewModel.dispatch(MyCardEvent.Load) } }
    // onCopy is built inline, not remembered. It puts the card number on the clipboard and then
    // shows a toast from a string resource.
    MyCardScreenContent(
        state = state.value,
        walletAvailable = walletAvailable,
        onCopy = {
            clipboardManager.setText(AnnotatedString(it))
            ContextAction.ToastRes(R.string.CardNumberCopied).perform(context)
        },
        onCardClicked = onCardClicked,
        onCardClosed = onCardClosed,
        onRewardsClicked = onRewardsClicked,
        onRewardClicked = onRewardClicked,
        onCardLostClicked = onCardLostClicked,
        onUserDataRetryClicked = onUserDataRetryClicked,
        onVipUnlockProgressClicked = onVipUnlockProgressClicked,
        onVipPreviousRewardsClicked = onVipPreviousRewardsClicked,
        onAddCardToWallet = onAddCardToWallet,
        seeOnWalletClicked = seeOnWalletClicked
    )
}

/**
 * Opt-in is required because rememberModalBottomSheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MyCardScreenContent(
    state: MyCardState,
    onCardClicked: () -> Unit,
    onCardClosed: () -> Unit,
    onRewardsClicked: () -> Unit,
    onRewardClicked: (Reward) -> Unit,
    onCopy: (String) -> Unit,
    onCardLostClicked: () -> Unit,
    onUserDataRetryClicked: () -> Unit,
    onVipUnlockProgressClicked: () -> Unit,
    onVipPreviousRewardsClicked: () -> Unit,
    walletAvailable: Boolean,
    onAddCardToWallet: (String) -> Unit,
    seeOnWalletClicked: () -> Unit
) {
    // Both progress animations are created before LoadingError, outside the branch, so they exist
    // on every composition. While user data is loading or has failed, getValueOrNull gives them
    // null loyalty info.
    val progressVip = rememberAnimatedVipProgress(state.userData.getValueOrNull()?.user?.loyaltyInfo)
    val tierProgress = rememberAnimatedTierProgress(state.userData.getValueOrNull()?.user?.loyaltyInfo)
    // The content lambda only runs with a loaded value. The retry button calls
    // onUserDataRetryClicked, which dispatches MyCardEvent.Back.
    LoadingError(
        data = state.userData,
        loadingSettings = LoadingDefaults.settings(),
        onRetryClicked = onUserDataRetryClicked
    ) { userData ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The VIP tier gets always-on rewards in a horizontal pager and temporary active
            // rewards in a column. Every other tier falls to else and shows a single
            // next-or-current reward with tier progress.
            when(userData.user.tierType) {
                TierType.VIP -> MyCardVipScreen(
                    firstName = userData.user.firstName,
                    tierType = userData.user.tierType,
                    horizontalPagerRewards = userData.alwaysOnRewards,
                    lazyColumnRewards = userData.temporaryActiveReward,
                    animatedVipProgress = progressVip,
                    onHealthAndBeautyClick = onCardClicked,
                    onRewardClicked = onRewardClicked,
                    onVipProgressClicked = onVipUnlockProgressClicked,
                    onVipPreviousRewardsClicked = onVipPreviousRewardsClicked
                )
                else -> {
                    MyCardTierScreen(
                        firstName = userData.user.firstName,
                        reward = userData.nextOrCurrentReward,
                        tierProgress = tierProgress,
                        tierType = userData.user.tierType,
                        animatedVipProgress = progressVip,
                        onCardClicked = onCardClicked,
                        onRewardsClicked = onRewardsClicked,
                        onVipProgressClicked = onVipUnlockProgressClicked
                    )
                }
            }
            // Inside the Box, the sheet is drawn over the tier layout. Its sheet state is
            // remembered inside this if, so a new fully expanded state is created each time the
            // sheet opens. Dismissing it calls onCardClosed, which dispatches Refresh, and the
            // add-to-wallet option follows walletAvailable.
            if (state.cardSheet) {
                CardSheet(
                    tier = userData.user.tierType,
                    qrCode = userData.cardQr,
                    card = userData.user.card,
                    modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    onDismiss = onCardClosed,
                    onCopyCardNumberClicked = onCopy,
                    onCardLostClicked = onCardLostClicked,
                    onAddCardToWallet = onAddCardToWallet,
                    seeOnWalletClicked = seeOnWalletClicked,
                    showAddToWallet = walletAvailable
                )
            }
        }
    }
}
