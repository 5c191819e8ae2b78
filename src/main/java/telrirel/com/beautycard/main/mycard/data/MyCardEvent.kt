/*
 * Sealed set of card screen events: seven singletons that carry no data, plus OpenReward, the only
 * event holding a Reward.
 */
package telrirel.com.beautycard.main.mycard.data

import telrirel.com.beautycard.entities.reward.Reward

sealed class MyCardEvent{
    object Load: MyCardEvent()
    object Refresh: MyCardEvent()
    object Retry: MyCardEvent()
    object Open: MyCardEvent()
    object Close: MyCardEvent()
    object Dismiss: MyCardEvent()
    object Back: MyCardEvent()
    data class OpenReward(val reward: Reward): MyCardEvent()
}
