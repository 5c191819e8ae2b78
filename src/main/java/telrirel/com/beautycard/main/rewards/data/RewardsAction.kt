/*
 * Intents the rewards view model dispatches: load data, open one reward, or close it.
 */
package telrirel.com.beautycard.main.rewards.data

import telrirel.com.beautycard.entities.reward.Reward

sealed class RewardsAction {
    object Load : RewardsAction()
    data class OpenReward(val reward: Reward) : RewardsAction()
    object CloseReward : RewardsAction()
}
