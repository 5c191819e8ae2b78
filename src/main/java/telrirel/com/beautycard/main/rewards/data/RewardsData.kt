/*
 * Holds the reward list and user that a successful rewards load places in the state.
 */
package telrirel.com.beautycard.main.rewards.data

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.User2

data class RewardsData(
    val rewards: DataList<Reward>,
    val user: User2
) {
    companion object
}
