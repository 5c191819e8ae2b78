/*
 * Draws the reward screen over an image background. The view-model overload collects stateFlow and
 * passes the state, plus a retry callback that dispatches RewardAction.Load, to the stateless
 * overload. That overload gives state.data to LoadingError, whose content lambda passes the
 * RewardData's reward and products to Content.
 */
package telrirel.com.beautycard.main.reward.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.core.ui.composable.async.LoadingError
import telrirel.com.beautycard.core.ui.composable.image.ImageBackground
import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.product.Product2
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.main.reward.data.RewardAction
import telrirel.com.beautycard.main.reward.data.RewardState
import telrirel.com.beautycard.main.reward.data.RewardViewModel
import telrirel.com.beautycard.main.reward.ui.components.RewardDescription
import telrirel.com.beautycard.main.reward.ui.components.RewardDivider
import telrirel.com.beautycard.main.reward.ui.components.RewardHeader
import telrirel.com.beautycard.main.reward.ui.components.RewardName
import telrirel.com.beautycard.main.reward.ui.components.RewardProductsPager

/**
 * Lays out the reward details in a fixed order (header, name, divider, description) with spacers
 * between them, then adds the products pager.
 */
@Composable
private fun Content(
    reward: Reward,
    products: DataList<Product2>
) {
    // The outer column scrolls, so content taller than the screen stays reachable. The inner
    // column applies 16dp side padding to the reward details only, so the pager below spans the
    // full width.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(16.dp))
            // The header may be at most 400dp tall, which leaves room for the text below it on
            // tall images.
            RewardHeader(reward, Modifier.heightIn(max = 400.dp).fillMaxWidth())
            Spacer(Modifier.height(20.dp))
            RewardName(reward, Modifier.fillMaxWidth())
            Spacer(Modifier.height(20.dp))
            RewardDivider(Modifier.fillMaxWidth())
            Spacer(Modifier.height(20.dp))
            RewardDescription(reward, Modifier.fillMaxWidth())
            Spacer(Modifier.height(16.dp))
        }
        // With no products, both the pager and its 16dp trailing spacer are left out, so the
        // screen ends at the description's spacer.
        if (products.valueOrNull.isNotEmpty()) {
            RewardProductsPager(products, Modifier.fillMaxWidth())
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun RewardScreen(state: RewardState, onRewardRetry: () -> Unit) {
    ImageBackground(Modifier.fillMaxSize()) {
        // The content lambda receives the RewardData held in state.data and unpacks it for
        // Content; onRewardRetry is handed over as the retry action.
        LoadingError(
            data = state.data,
            modifier = Modifier.fillMaxSize(),
            onRetryClicked = onRewardRetry,
            composable = { Content(it.reward, it.products) }
        )
    }
}

@Composable
fun RewardScreen(viewModel: RewardViewModel) {
    // Each new value emitted by stateFlow recomposes the screen with the latest state.
    val state by viewModel.stateFlow.collectAsState()
    // remember keeps one lambda instance across recompositions, so the stateless RewardScreen
    // keeps getting the same retry callback.
    val onRewardRetry = remember { { viewModel.dispatch(RewardAction.Load) } }
    RewardScreen(state, onRewardRetry)
}

// Sample screen content built from placeholder reward data.
private val rewardScreenPreview: @Composable () -> Unit = {
    RewardScreen(RewardState.create(), onRewardRetry = {})
}
