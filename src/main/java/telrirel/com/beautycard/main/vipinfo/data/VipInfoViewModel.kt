/*
 * Loads the current user for the VIP info screen and exposes the result as state. Building the
 * model dispatches Load, which launches getUser in viewModelScope. Its block or its onError
 * replaces only the user field of the held VipInfoState through emit, so stateFlow collectors see
 * a success or a mapped failure.
 */
package telrirel.com.beautycard.main.vipinfo.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.domain.error.ErrorMapper
import telrirel.com.beautycard.domain.error.toFailure
import telrirel.com.beautycard.domain.ext.actionOf
import telrirel.com.beautycard.domain.ext.launchAction
import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.policy.FetchPolicy

class VipInfoViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    private val mutableState = MutableStateFlow(VipInfoState())

    val stateFlow = mutableState.asStateFlow()

    init {
        // Runs when Koin builds the model, so loading starts before the screen collects stateFlow.
        dispatch(VipInfoAction.Load)
    }

    fun dispatch(action: VipInfoAction) {
        when (action) {
            VipInfoAction.Load -> viewModelScope.launchAction(getUser())
        }
    }

    private suspend fun emit(update: suspend (VipInfoState) -> VipInfoState) {
        mutableState.emit(update(mutableState.value))
    }

    private fun getUser() = actionOf(
        block = {
            val user = getUserUseCase.invoke(FetchPolicy.RefreshPolicy)
            emit { it.copy(user = user.toSuccess()) }
        },
        onError = { error ->
            emit { it.copy(user = error.toFailure(errorMapper)) }
        }
    )
}
