/*
 * Tracks whether a user is logged in and exposes it two ways: a StateFlow holding MainState and a
 * SharedFlow of one-off UserChanged events. The init block dispatches Idle, which launches
 * checkUser in viewModelScope. checkUser publishes the current login status once and then collects
 * the user flow for the life of the scope. After that first publish, it emits only when the status
 * actually changes.
 */
package telrirel.com.beautycard.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import telrirel.com.beautycard.domain.ext.launchSafe
import telrirel.com.beautycard.domain.usecase.user.CheckUserAvailableUseCase
import telrirel.com.beautycard.domain.usecase.user.GetUserFlowUseCase

class MainViewModel(
    private val getUserUpdatesUseCase: GetUserFlowUseCase,
    private val isUserLoggedUseCase: CheckUserAvailableUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(MainState())
    val state: StateFlow<MainState> = _state.asStateFlow()
    /**
     * Created with no replay, so events emitted while nothing collects are not kept for a later
     * collector.
     */
    private val _actions = MutableSharedFlow<MainEvent>()
    val actions: SharedFlow<MainEvent> = _actions.asSharedFlow()
    private val currentState get() = _state.value

    init {
        dispatch(MainAction.Idle)
    }

    private suspend fun checkUser() {
        // This first event is sent even if it matches the default state.
        _actions.emit(MainEvent.UserChanged(isUserLoggedUseCase.isUserAvailable()))
        emit { copy(isUserLogged = isUserLoggedUseCase.isUserAvailable()) }
        getUserUpdatesUseCase
            .observeUser()
            .mapLatest { userData ->
                val isUserLogged = userData != null
                // Guards against repeat events: if the state already says logged in and the flow
                // emits another user, nothing is sent.
                if (currentState.isUserLogged != isUserLogged) {
                    _actions.emit(MainEvent.UserChanged(isUserLogged))
                    emit { copy(isUserLogged = isUserLogged) }
                }
            }.collect()
    }

    fun dispatch(action: MainAction) {
        // Only Idle has behaviour; every other action is ignored.
        when (action) {
            MainAction.Idle -> {
                viewModelScope.launchSafe {
                    checkUser()
                }
            }

            else -> {}
        }
    }

    /**
     * Applies the reducer to the current state and publishes the result, e.g. copy(isUserLogged =
     * true) on a state with false.
     */
    private suspend fun emit(reduce: suspend MainState.() -> MainState) = _state.emit(currentState.reduce())
}
