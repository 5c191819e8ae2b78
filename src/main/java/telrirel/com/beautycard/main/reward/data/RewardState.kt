package telrirel.com.beautycard.main.reward.data

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.domain.datatypes.Resource
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.domain.datatypes.toSuccess
import telrirel.com.beautycard.entities.product.Product2
import telrirel.com.beautycard.entities.reward.Reward

/**
 * Without arguments the state holds Resource.Empty rather than any reward data.
 */
data class RewardState(val data: Resource<RewardData> = Resource.Empty) {
    companion object {
        /**
         * Builds a successful state from sample values: a default reward and two default products,
         * the second with id "1".
         */
        fun create(
            reward: Reward = Reward.Create(),
            products: DataList<Product2> = listOf(
                Product2.Create(),
                Product2.Create(id = "1")
            ).toListResource()
        ): RewardState = RewardState(
            RewardData(
                reward = reward,
                products = products
            ).toSuccess()
        )
    }
}
