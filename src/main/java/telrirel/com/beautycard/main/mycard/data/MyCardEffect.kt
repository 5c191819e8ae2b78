package telrirel.com.beautycard.main.mycard.data

import telrirel.com.beautycard.entities.reward.Reward

/**
 * Outputs from the card screen. Only OpenReward carries a reward.
 */
internal sealed class MyCardEffect{
    data class OpenReward(val reward: Reward): MyCardEffect()
    object Show: MyCardEffect()
    object Hide: MyCardEffect()
    object Reload: MyCardEffect()
    object Error: MyCardEffect()
}
