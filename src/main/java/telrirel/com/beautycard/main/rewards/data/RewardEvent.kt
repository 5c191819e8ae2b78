/*
 * Two events: opening one given reward, or dismissing.
 */
package telrirel.com.beautycard.main.rewards.data

import telrirel.com.beautycard.entities.reward.Reward

sealed class RewardEvent {
    data class OpenReward(val reward: Reward) : RewardEvent()
    object Dismiss: RewardEvent()
}
