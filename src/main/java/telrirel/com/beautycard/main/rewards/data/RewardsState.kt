/*
 * Holds the rewards data as a Resource, which starts as Resource.Empty.
 */
package telrirel.com.beautycard.main.rewards.data

import telrirel.com.beautycard.domain.datatypes.Resource

data class RewardsState(
    val data: Resource<RewardsData> = Resource.Empty
) {
    companion object
}
