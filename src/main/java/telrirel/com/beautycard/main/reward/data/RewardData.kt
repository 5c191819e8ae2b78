/*
 * Pairs one reward with its products, the payload RewardState wraps and RewardScreen displays.
 */
package telrirel.com.beautycard.main.reward.data

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.product.Product2
import telrirel.com.beautycard.entities.reward.Reward

data class RewardData(
    val reward: Reward,
    val products: DataList<Product2>
)
