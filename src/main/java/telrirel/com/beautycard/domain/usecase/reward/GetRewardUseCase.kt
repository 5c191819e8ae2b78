/*
 * Fetches one reward by id for the refreshed current user, passing the tier bounds on to
 * RewardRepository.
 */
package telrirel.com.beautycard.domain.usecase.reward

import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType

class GetRewardUseCase(
    private val rewardRepository: RewardRepository,
    private val getUserUseCase: GetUserUseCase
) {
    suspend fun getReward(rewardId: Int, minTier: TierType = TierType.baseTier(), maxTier: TierType = TierType.vipTier()): Reward? {
        // Throws NullPointerException if the user lookup returns null; a null Reward comes only
        // from the repository.
        val user = getUserUseCase(FetchPolicy.RefreshPolicy)!!
        return rewardRepository.fetchReward(rewardId, user, minTier, maxTier)
    }
}
