/*
 * Drives the rewards screen: dispatch takes actions, state publishes loaded data and eventFlow
 * publishes one-shot open and dismiss requests. Construction dispatches Load at once, which marks
 * the data loading, fetches the user and then the rewards one after the other, and stores both as
 * a success or stores a mapped failure. Open and close actions never touch the state; they only
 * emit a RewardEvent.
 */
package telrirel.com.beautycard.main.rewards.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.domain.error.ErrorMapper
import telrirel.com.beautycard.domain.error.toFailure
import telrirel.com.beautycard.domain.ext.Action2
import telrirel.com.beautycard.domain.ext.actionOf
import telrirel.com.beautycard.domain.ext.launchAction
import telrirel.com.beautycard.domain.ext.launchSafe
import telrirel.com.beautycard.domain.usecase.reward.GetRewardsUseCase
import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType

class RewardsViewModel(
    private val userUseCase: GetUserUseCase,
    private val rewardsUseCase: GetRewardsUseCase,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    private val mutableState = MutableStateFlow(RewardsState())
    val state: StateFlow<RewardsState> = mutableState.asStateFlow()
    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and an event
     * sent with no collector is lost, so it is not re-shown on resubscription.
     */
    private val mutableEventFlow = MutableSharedFlow<RewardEvent>()
    val eventFlow: SharedFlow<RewardEvent> = mutableEventFlow.asSharedFlow()

    init {
        dispatch(RewardsAction.Load)
    }

    /**
     * The update lambda gets the current state as receiver, and its result becomes the new state.
     */
    private suspend fun updateState(update: suspend RewardsState.() -> RewardsState) =
        mutableState.emit(update(mutableState.value))

    fun dispatch(action: RewardsAction) {
        when (action) {
            RewardsAction.Load -> viewModelScope.launchAction(getData())
            is RewardsAction.OpenReward ->
                viewModelScope.launchSafe { emitOpenReward(action.reward) }
            RewardsAction.CloseReward ->
                viewModelScope.launchSafe { emitCloseReward() }
        }
    }

    // Loads the user and the tier rewards; any failure is mapped into the state
    private fun getData(): Action2 = actionOf(
        {
            updateState { copy(data = data.toLoading()) }
            // Forces a fresh user fetch; a null result throws here, so the rewards are never
            // requested.
            val user = userUseCase(FetchPolicy.ForcePolicy)!!
            // The tier cap is fixed at TT3 and does not depend on the loaded user.
            val rewards = rewardsUseCase.getRewards(maxTier = TierType.TT3)
            updateState { copy(data = RewardsData(rewards.toListResource(), user).toSuccess()) }
        },
        { e ->
            updateState { copy(data = e.toFailure(errorMapper)) }
        }
    )

    private suspend fun emitOpenReward(reward: Reward) {
        mutableEventFlow.emit(RewardEvent.OpenReward(reward))
    }

    private suspend fun emitCloseReward() {
        mutableEventFlow.emit(RewardEvent.Dismiss)
    }

}
