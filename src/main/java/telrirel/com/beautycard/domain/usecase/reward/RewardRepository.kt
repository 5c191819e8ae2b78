/*
 * Reward lookup contract; each method receives the user plus the minTier and maxTier bounds chosen
 * by the reward use cases.
 */
package telrirel.com.beautycard.domain.usecase.reward

import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.entities.user.User2

 interface RewardRepository {
     fun fetchReward(rewardId: Int, user: User2, minTier: TierType, maxTier: TierType): Reward?
     fun fetchRewards(user: User2, minTier: TierType, maxTier: TierType): List<Reward>
     /**
      * May return null, which GetNextOrCurrentRewardUseCase passes straight to its caller.
      */
     fun fetchNextOrCurrentReward(user: User2, minTier: TierType, maxTier: TierType): Reward?
}
