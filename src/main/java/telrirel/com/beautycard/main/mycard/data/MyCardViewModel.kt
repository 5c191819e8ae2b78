/*
 * Holds the state and one-off effects for the card screen, and turns each MyCardEvent passed to
 * dispatch into a state change, a data load or an effect. State lives in a StateFlow that only
 * updateState changes, through a compare-and-set loop. Effects go out on a SharedFlow that keeps
 * nothing for collectors who subscribe later. getUserData fetches the user first, then the card QR
 * and both reward queries at the same time, and stores them as one success value or as a mapped
 * failure. Wallet availability is a separate flag that a Pay client callback sets.
 */
package telrirel.com.beautycard.main.mycard.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
import telrirel.com.beautycard.domain.usecase.card.GetCardQrUseCase
import telrirel.com.beautycard.domain.usecase.reward.GetNextOrCurrentRewardUseCase
import telrirel.com.beautycard.domain.usecase.reward.GetRewardsUseCase
import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.image.QrCodeImage
import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.reward.RewardType
import telrirel.com.beautycard.entities.user.TierType

class MyCardViewModel(
    private val getNextOrCurrentRewardUseCase: GetNextOrCurrentRewardUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getRewardsUseCase: GetRewardsUseCase,
    private val getCardQrUseCase: GetCardQrUseCase,
    private val errorMapper: ErrorMapper,
) :
    ViewModel() {
    private val mutableState = MutableStateFlow(MyCardState())
    val state = mutableState.asStateFlow()
    /**
     * With no replay or buffer, emit waits until every current collector takes the effect, and an
     * effect emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<MyCardEffect>()
    val events = eventChannel.asSharedFlow()

    /**
     * Stays false until checkGoogleWalletAvailability gets an answer, so the wallet option stays
     * hidden before then and whenever the check fails.
     */
    private val mutableWalletAvailable = MutableStateFlow(false)
    val walletAvailable = mutableWalletAvailable.asStateFlow()

    fun checkGoogleWalletAvailability(context: Context) {
        val payClient: PayClient = Pay.getClient(context)
        // The result comes back asynchronously through the listeners below, so the flag changes
        // some time after this method returns.
        val availabilityStatus = payClient.getPayApiAvailabilityStatus(2)
        availabilityStatus.addOnSuccessListener { status ->
            // status 0 means the Pay API is available
            mutableWalletAvailable.value = status == 0
        }.addOnFailureListener { mutableWalletAvailable.value = false }
    }


    private suspend fun closeCard() {
        updateState {
            it.copy(cardSheet = false)
        }
    }

    private suspend fun openCard() {
        updateState {
            it.copy(cardSheet = true)
        }
    }

    /**
     * Each branch launches its own coroutine in viewModelScope, so quick repeated events can run
     * side by side, and they all stop when the view model is cleared.
     */
    fun dispatch(action: MyCardEvent) {
        when (action) {
            is MyCardEvent.OpenReward -> {
                viewModelScope.launchSafe {
                    emitRewardEvent(action.reward)
                }
            }

            MyCardEvent.Refresh -> {
                viewModelScope.launchSafe {
                    closeCard()
                }
            }

            // getUserData builds the action and launchAction runs it, so Back reloads all card
            // data.
            MyCardEvent.Back -> {
                viewModelScope.launchAction(getUserData())
            }

            MyCardEvent.Retry -> {
                viewModelScope.launchSafe {
                    emitReload()
                }
            }

            MyCardEvent.Close -> {
                viewModelScope.launchSafe {
                    openCard()
                }
            }

            MyCardEvent.Load -> {
                viewModelScope.launchSafe {
                    emitError()
                }
            }

            MyCardEvent.Open -> {
                viewModelScope.launchSafe {
                    emitShow()
                }
            }

            MyCardEvent.Dismiss -> {
                viewModelScope.launchSafe {
                    emitHide()
                }
            }
        }
    }

    /**
     * A failure inside the block goes to onError, which replaces userData with a failure value, so
     * a failed reload replaces data shown earlier.
     */
    fun getUserData(): Action2 = actionOf(
        block = {
            coroutineScope {
                // The loading state is set only when there is no value yet, so a reload keeps the
                // old card visible instead of showing a loader.
                if (currentState.userData.getValueOrNull() == null) {
                    updateState {
                        it.copy(userData = it.userData.toLoading())
                    }
                }
                val getUser = async {

                    getUserUseCase(FetchPolicy.ForcePolicy)!!

                }
                // The user must be awaited before the other requests start because both reward
                // queries depend on the user's tier.
                val user = getUser.await()
                val getQr = async {
                    // A null QR throws here, and inside coroutineScope that failure cancels the
                    // sibling requests and ends the block.
                    getCardQrUseCase.getCardQr()!!
                }
                val getRewards = async {

                    getRewardsUseCase.getRewards(
                        maxTier = user.tierType.takeIf { it == TierType.VIP }
                            ?: user.tierType
                    )
                }
                val getNextOrCurrentReward = async {

                    getNextOrCurrentRewardUseCase.getNextOrCurrentReward(
                        maxTier = user.tierType.takeIf { it == TierType.VIP }
                            ?: TierType.TT3
                    )
                }


                // The awaits run inside the update lambda. If the compare-and-set fails and the
                // lambda runs again, the finished Deferreds return the same results immediately,
                // without a second request.
                updateState {
                    val qrCodeImage = QrCodeImage(getQr.await())
                    val nextOrCurrent = getNextOrCurrentReward.await()
                    val rewards = getRewards.await()
                    val rewardsPermanent =
                        rewards.filter { it.rewardType is RewardType.Permanent }
                    val rewardsTemporary =
                        rewards.filter { it.rewardType is RewardType.Temporary && !it.rewardType.isExpired }
                    it.copy(
                        userData = MyCardUserData(
                            user = user,
                            cardQr = qrCodeImage,
                            nextOrCurrentReward = nextOrCurrent,
                            allRewards = rewards.toListResource(),
                            alwaysOnRewards = rewardsPermanent.toListResource(),
                            temporaryActiveReward = rewardsTemporary.toListResource()
                        ).toSuccess()

                    )
                }
            }

        },
        onError = { error ->
            updateState {
                it.copy(userData = error.toFailure(errorMapper))
            }
        }
    )

    private suspend fun emitShow() {
        eventChannel.emit(MyCardEffect.Show)
    }

    private suspend fun emitHide() {
        eventChannel.emit(MyCardEffect.OpenVipInfo)
    }

    private suspend fun emitRewardEvent(reward: Reward) {
        eventChannel.emit(MyCardEffect.OpenRewardEffect(reward))
    }

    private val currentState
        get() = mutableState.value

    private suspend fun emitReload() {
        eventChannel.emit(MyCardEffect.Reload)
    }

    private suspend fun emitError() {
        eventChannel.emit(MyCardEffect.OpenPreviousRewards)
    }

    /**
     * The new state is built from the value read at call time, and the update may suspend, so a
     * change made while it runs makes the update run again from the newer value.
     */
    private suspend fun updateState(update: suspend (MyCardState) -> MyCardState) {
        while (true) {
            val current = currentState
            val newValue = update(current)
            if (mutableState.compareAndSet(current, newValue)) return
        }

    }


}
