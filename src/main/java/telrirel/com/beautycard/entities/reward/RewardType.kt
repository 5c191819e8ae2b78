/*
 * Separates permanent rewards from temporary ones, which carry an expiry flag.
 */
package telrirel.com.beautycard.entities.reward

sealed interface RewardType {

    object Permanent: RewardType

    data class Temporary(
        val isExpired: Boolean
    ): RewardType

}
