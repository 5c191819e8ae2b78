package telrirel.com.beautycard.main.mycard.data

import telrirel.com.beautycard.entities.reward.Reward

/**
 * Outputs from the card screen. Only OpenRewardEffect carries a reward.
 */
sealed class MyCardEffect{
    data class OpenRewardEffect(val reward: Reward): MyCardEffect()
    object Show: MyCardEffect()
    object OpenVipInfo: MyCardEffect()
    object Reload: MyCardEffect()
    object OpenPreviousRewards: MyCardEffect()
}
