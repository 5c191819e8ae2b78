/*
 * Builds the NavDirections for the two ways out of the rewards screen. One goes to a single reward
 * and carries its id and name in a Bundle. The other goes to VIP info and carries only an action
 * id.
 */
package telrirel.com.beautycard.main.rewards

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class RewardsFragmentDirections {

    companion object {
        fun toRewardFragment(
            id: Long,
            name: String,
        ): NavDirections = ActionRewardsFragmentToRewardFragment(
            id = id,
            name = name,
        )
        /**
         * ActionOnlyNavDirections carries no arguments, only the action id.
         */
        fun toVipInfo(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_rewards_to_vip_info
        )
    }

    private data class ActionRewardsFragmentToRewardFragment(
        val id: Long,
        val name: String,
    ) : NavDirections {

        /**
         * @return action id of the destination
         */
        override val actionId = R.id.action_rewardsFragment_to_rewardFragment

        /**
         * @return arguments of the destination
         */
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, under the keys "id" and "name"; the
                // destination must read these keys with matching types.
                val result = Bundle()
                result.putLong("id", this.id)
                result.putString("name", this.name)
                return result
        }
    }
}
