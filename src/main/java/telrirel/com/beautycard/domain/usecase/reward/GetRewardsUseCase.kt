/*
 * Lists rewards for the refreshed current user between two tiers, defaulting to baseTier through
 * vipTier.
 */
package telrirel.com.beautycard.domain.usecase.reward

import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType

class GetRewardsUseCase(
    private val rewardRepository: RewardRepository,
    private val getUserUseCase: GetUserUseCase
) {
    suspend fun getRewards(minTier: TierType = TierType.baseTier(), maxTier: TierType = TierType.vipTier()): List<Reward> {
        // Throws NullPointerException when no user is found, rather than returning an empty list.
        val user = getUserUseCase(FetchPolicy.RefreshPolicy)!!
        return rewardRepository.fetchRewards(user, minTier, maxTier)
    }
}
