/*
 * Holds the reward screen's state as a Resource of RewardData, which RewardScreen hands to
 * LoadingError; create builds a ready success state from sample reward and product values, and the
 * screen preview uses it.
 */
package telrirel.com.beautycard.main.reward.data

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.domain.datatypes.Resource
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.entities.product.Product2
import telrirel.com.beautycard.entities.reward.Reward

/**
 * With no argument, data starts as Resource.Empty, so a freshly constructed state carries no
 * reward or products.
 */
data class RewardState(val data: Resource<RewardData> = Resource.Empty) {
    companion object {
        /**
         * Builds a successful state from sample values: a default reward and two default products,
         * the second with code "1".
         */
        fun create(
            reward: Reward = Reward.create(),
            products: DataList<Product2> = listOf(
                Product2.create(),
                Product2.create(code = "1")
            ).toListResource()
        ): RewardState = RewardState(
            RewardData(
                reward = reward,
                products = products
            ).toSuccess()
        )
    }
}
