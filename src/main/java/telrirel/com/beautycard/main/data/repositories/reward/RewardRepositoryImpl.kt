/*
 * Builds Reward entities from the CustomerTiers config list, where each entry holds a tier key and
 * a list of reward maps parsed by Gson. fetchRewards underlies the other public methods: it parses
 * every tier, keeps only tiers whose index lies between minTier and maxTier, and flattens their
 * rewards in config order. Each reward's isLocked flag comes from isTierUnlocked, and its type
 * from the user's segments.
 */
package telrirel.com.beautycard.main.data.repositories.reward

import com.google.gson.internal.LinkedTreeMap
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.domain.usecase.reward.RewardRepository
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.reward.RewardType
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.entities.user.User2
import kotlin.math.roundToInt

class RewardRepositoryImpl : RewardRepository {

    /**
     * Rebuilds the whole list on every call and returns the first reward with a matching id, or
     * null if none matches.
     */
    override fun fetchReward(
        id: Int,
        user: User2,
        minTier: TierType,
        maxTier: TierType
    ) = fetchRewards(user, minTier, maxTier).find { it.id == id }

    override fun fetchNextOrCurrentReward(user: User2, minTier: TierType, maxTier: TierType): Reward? {
        val rewards = fetchRewards(user, minTier, maxTier)
        // The sort is stable, so rewards of the same tier keep config order; unrecognised tier
        // keys sort first at index -1.
        val sortedRewards = rewards.sortedWith(compareBy { reward -> tierFromName(reward.tierId).tierIndex })

        // Without a locked reward, fall back to the last one in config order
        return sortedRewards.find { reward -> reward.isLocked }
            ?: rewards.lastOrNull()
    }

    /**
     * Every config entry must be a Gson LinkedTreeMap or the cast throws; tiers missing key or
     * rewards yield null and are dropped.
     */
    override fun fetchRewards(user: User2, minTier: TierType, maxTier: TierType) =
        (ConfigReader.getConfigListOrEmpty<Any>(SDConfigKey.CustomerTiers)
            .map { tierMap ->
                parseTierRewards(
                    response = tierMap as LinkedTreeMap<String, Any>,
                    user = user,
                    minTier = minTier,
                    maxTier = maxTier
                )
            }.filterNotNull()).flatten()

    private fun parseTierRewards(
        response: LinkedTreeMap<String, Any>,
        user: User2,
        minTier: TierType,
        maxTier: TierType,
    ): List<Reward>? {
        val tierId = response["key"] as? String
        val rewards = response["rewards"] as? List<Any?>
        val segmentsIds = user.crmSegments.items.map { segment -> segment.name }

        if (tierId == null || rewards == null) {
            return null
        }

        // Keys compare case-insensitively; with minTier TT1 and maxTier TT3, a "vip" tier (index
        // 3) or an unrecognised key (index -1) contributes no rewards.
        return if (tierFromName(tierId).tierIndex > maxTier.tierIndex || tierFromName(tierId).tierIndex < minTier.tierIndex) {
            emptyList()
        } else {
            rewards.map { reward ->
                reward?.let { rewardAny ->
                    parseReward(
                        tierId = tierId,
                        reward = rewardAny,
                        isLocked = isTierUnlocked(key = tierId, tier = user.tierType),
                        segmentsIds = segmentsIds
                    )
                }
            }.filterNotNull()
        }
    }

    /**
     * Returns true when the tier named by key ranks above the user's tier: for a TT1 user, key
     * "TT3" gives 2 > 0, true, while "TT1" gives false; BASE and UNKNOWN users get true for every
     * key, VIP users never do.
     */
    fun isTierUnlocked(key: String, tier: TierType): Boolean {
        val userTier = tierFromName(key).tierIndex
        return when (tier) {
            TierType.UNKNOWN -> true
            TierType.BASE -> true
            TierType.TT1 -> userTier > 0
            TierType.TT2 -> userTier > 1
            TierType.TT3 -> userTier > 2
            TierType.VIP -> false
        }
    }

    private fun parseReward(
        tierId: String,
        reward: Any,
        isLocked: Boolean,
        segmentsIds: List<String>,
    ): Reward? {
        if (reward !is LinkedTreeMap<*, *>) return null

        val rewardMap: Map<*, *> = reward

        // Gson reads untyped JSON numbers as Double, so an id of 7.0 rounds to 7; a missing or
        // mistyped required field drops the whole reward.
        val id = rewardMap["id"] as? Double
        val name = rewardMap["name"] as? String
        val fullName = rewardMap["full_name"] as? String
        val description = rewardMap["description"] as? String
        val imagePreviewUrl = rewardMap["image_preview"] as? String
        val imageUrl = rewardMap["image"] as? String
        val productsIds = rewardMap["products_ids"] as? List<*>
        val segment = rewardMap["segment"] as? String

        return if (
            id == null || name == null || fullName == null || description == null ||
            imagePreviewUrl == null || imageUrl == null) {
            null
        } else {
            // A segment makes the reward Temporary, flagged true when the user's crmSegments names
            // lack it; no segment means Permanent.
            Reward(
                id = id.roundToInt(),
                tierId = tierId,
                name = name,
                fullName = fullName,
                description = description,
                imagePreviewUrl = imagePreviewUrl,
                imageUrl = imageUrl,
                isLocked = isLocked,
                rewardType = segment?.let { RewardType.Temporary(!segmentsIds.contains(segment)) } ?: RewardType.Permanent,
                productsCodes = productsIds.orEmpty().map { it.toString() }.toListResource()
            )
        }
    }

    private val TierType.tierIndex: Int get() = when (this) {
        TierType.TT1 -> 0
        TierType.TT2 -> 1
        TierType.TT3 -> 2
        TierType.VIP -> 3
        else -> -1
    }

    /**
     * Unmatched names map to BASE, never UNKNOWN, so they share index -1 with it.
     */
    private fun tierFromName(value: String): TierType = when (value.uppercase()) {
        "TT1" -> TierType.TT1
        "TT2" -> TierType.TT2
        "TT3" -> TierType.TT3
        "VIP" -> TierType.VIP
        else -> TierType.BASE
    }
}
