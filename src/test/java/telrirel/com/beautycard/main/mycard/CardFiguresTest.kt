/*
 * Checks RewardRepositoryImpl.isTierUnlocked for each of five tier codes against a user's tier.
 * lockedTiers keeps, in BASE-to-VIP order, the codes for which the call returns true.
 */
package telrirel.com.beautycard.main.mycard

import org.junit.Assert.assertEquals
import org.junit.Test
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.main.data.repositories.reward.RewardRepositoryImpl

/** The card screen's reward figures: which tiers' rewards are still locked for a user's tier. */
class CardFiguresTest {

    private fun lockedTiers(user: TierType) =
        listOf("BASE", "TT1", "TT2", "TT3", "VIP").filter { RewardRepositoryImpl().isTierUnlocked(it, user) }

    @Test
    fun rewardsAboveTheUsersTierAreLocked() {
        // For TT1 the call is true only for the codes above TT1; for TT3 it is true only for VIP.
        assertEquals(listOf("TT2", "TT3", "VIP"), lockedTiers(TierType.TT1))
        assertEquals(listOf("VIP"), lockedTiers(TierType.TT3))
    }

    @Test
    fun baseUsersHaveEveryRewardLockedAndVipUsersNone() {
        // For BASE the call is true for every code, its own included; for VIP it is true for none.
        assertEquals(listOf("BASE", "TT1", "TT2", "TT3", "VIP"), lockedTiers(TierType.BASE))
        assertEquals(emptyList<String>(), lockedTiers(TierType.VIP))
    }
}
