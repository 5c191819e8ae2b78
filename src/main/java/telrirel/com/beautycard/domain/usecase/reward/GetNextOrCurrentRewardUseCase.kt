/*
 * Loads the refreshed current user and asks RewardRepository for the next or current reward within
 * a tier range.
 */
package telrirel.com.beautycard.domain.usecase.reward

import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType

class GetNextOrCurrentRewardUseCase(
    private val rewardRepository: RewardRepository,
    private val getUserUseCase: GetUserUseCase
) {
    suspend fun getNextOrCurrentReward(
        minTier: TierType = TierType.baseTier(),
        maxTier: TierType = TierType.vipTier()
    ): Reward? {
        // A null user throws NullPointerException here, so the repository only ever receives a
        // non-null User2.
        val user = getUserUseCase(FetchPolicy.RefreshPolicy)!!
        return rewardRepository.fetchNextOrCurrentReward(user, minTier, maxTier)
    }
}
