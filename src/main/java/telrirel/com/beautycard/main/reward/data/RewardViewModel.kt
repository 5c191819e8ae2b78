/*
 * Loads one reward and its products and exposes the result as a single state flow. Creating the
 * view model dispatches Load, which reads the id from saved state and fetches the reward. It then
 * fetches products for the reward's codes and emits loading, then success or failure.
 */
package telrirel.com.beautycard.main.reward.data

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.domain.error.ErrorMapper
import telrirel.com.beautycard.domain.error.toFailure
import telrirel.com.beautycard.domain.ext.Action
import telrirel.com.beautycard.domain.ext.actionOf
import telrirel.com.beautycard.domain.ext.launchAction
import telrirel.com.beautycard.domain.usecase.product.GetProductsUseCase
import telrirel.com.beautycard.domain.usecase.reward.GetRewardUseCase

class RewardViewModel(
    private val getRewardUseCase: GetRewardUseCase,
    private val searchProductsUseCase: GetProductsUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Single mutable source of truth; the screen only sees the read-only stateFlow.
     */
    private val state = MutableStateFlow(RewardState())
    val stateFlow: StateFlow<RewardState> = state.asStateFlow()

    /**
     * Loading starts as soon as the view model is created, with no call from the screen.
     */
    init {
        dispatch(RewardAction.Load)
    }

    fun dispatch(action: RewardAction) {
        when (action) {
            // Launched in viewModelScope, so the work is tied to this view model's lifetime.
            RewardAction.Load -> viewModelScope.launchAction(getReward())
        }
    }

    /**
     * Applies the update to the current value and emits the whole new RewardState.
     */
    private suspend fun emit(update: suspend RewardState.() -> RewardState) {
        state.emit(state.value.update())
    }

    private fun getReward(): Action =
        actionOf({
            // Switches data to loading before either use-case call runs.
            emit { copy(data = data.toLoading()) }
            // The id is read as a Long and narrowed with toInt before the use-case call.
            val reward = savedStateHandle.get<Long>("id")?.toInt()?.let {
                getRewardUseCase.getReward(it)
            }
            // An empty code list skips the product search and yields an empty list.
            val products = if (reward!!.productsCodes.items.isEmpty()) emptyList() else searchProductsUseCase.getProducts(reward.productsCodes.items)
            emit { copy(data = RewardData(reward, products.toListResource()).toSuccess()) }
        }, {
            // The error is mapped through errorMapper into a failure for data.
            emit { copy(data = it.toFailure(errorMapper)) }
        })

}
