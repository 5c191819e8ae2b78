/*
 * Tests GetRewardsUseCase with two in-memory repositories. Users gives the same user, or null,
 * from every access. Rewards records the tier pair passed to fetchRewards and throws from its
 * other two methods, so a call to any other method fails the test. The tests cover three cases:
 * the default range runs from BASE to VIP, a given range is passed on unchanged, and with no user
 * an exception is thrown.
 */
package telrirel.com.beautycard.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telrirel.com.beautycard.domain.usecase.reward.GetRewardsUseCase
import telrirel.com.beautycard.domain.usecase.reward.RewardRepository
import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.domain.usecase.user.UserRepository
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.entities.user.User2

/**
 * The tier range of the reward queries: by default from the base tier up to VIP.
 */
class VipTierRulesTest {

    /**
     * Each accessor returns the same user, so cached, fetched and observed values always agree.
     */
    private class Users(private val user: User2?) : UserRepository {
        override fun getCachedUser(): User2? = user
        override suspend fun fetchUser(): User2? = user
        override suspend fun observeUser(): Flow<User2?> = flowOf(user)
        override fun hasCachedUser(): Boolean = user != null
    }

    private class Rewards : RewardRepository {
        /**
         * Stays null unless fetchRewards was called, and holds the last pair of tiers given.
         */
        var asked: Pair<TierType, TierType>? = null
        /**
         * These throw so that any call other than fetchRewards fails the test.
         */
        override fun fetchReward(rewardId: Int, user: User2, minTier: TierType, maxTier: TierType): Reward =
            throw UnsupportedOperationException()
        override fun fetchRewards(user: User2, minTier: TierType, maxTier: TierType): List<Reward> {
            asked = minTier to maxTier
            return emptyList()
        }
        override fun fetchNextOrCurrentReward(user: User2, minTier: TierType, maxTier: TierType): Reward =
            throw UnsupportedOperationException()
    }

    @Test
    fun baseAndVipAreTheEndsOfTheTierRange() {
        assertEquals(TierType.BASE, TierType.baseTier())
        assertEquals(TierType.VIP, TierType.vipTier())
    }

    @Test
    fun rewardsAreAskedFromBaseToVipByDefault() = runBlocking {
        val rewards = Rewards()
        // The user's tier is TT1, yet the asked range is still BASE to VIP, so the user's tier
        // does not narrow the default.
        GetRewardsUseCase(rewards, GetUserUseCase(Users(User2.createDefault(tierType = TierType.TT1)))).getRewards()
        assertEquals(TierType.BASE to TierType.VIP, rewards.asked)
    }

    @Test
    fun aGivenRangeIsPassedOn() = runBlocking {
        val rewards = Rewards()
        // An explicit min and max reach the repository unchanged.
        GetRewardsUseCase(rewards, GetUserUseCase(Users(User2.createDefault()))).getRewards(TierType.TT2, TierType.TT3)
        assertEquals(TierType.TT2 to TierType.TT3, rewards.asked)
    }

    @Test(expected = NullPointerException::class)
    fun withoutAUserNothingIsFetched() {
        runBlocking {
            // Only the exception is checked; the Rewards instance is not kept, so whether
            // fetchRewards ran is not asserted.
            GetRewardsUseCase(Rewards(), GetUserUseCase(Users(null))).getRewards()
        }
    }
}
