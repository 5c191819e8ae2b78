/*
 * Builds User2 entities from the auth manager's user, adding loyalty thresholds and a
 * points-per-pound rate read from ConfigReader. Cached reads use the current userLiveData value,
 * fetchUser uses the auth manager's fetch, and observeUser turns the LiveData into a Flow; each
 * path reads both config getters first and then calls toUserEntity.
 */
package telrirel.com.beautycard.main.data.repositories.user

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.domain.usecase.user.UserRepository
import telrirel.com.beautycard.entities.user.User2
import telrirel.com.beautycard.main.data.ext.unwrapOrThrow
import telrirel.com.beautycard.main.data.repositories.user.mapper.toUserEntity
import telrirel.com.beautycard.manager.ext.getAuthManager

internal class UserRepositoryImpl(private val scope: CoroutineScope) : UserRepository {

    override fun hasCachedUser(): Boolean = getAuthManager().isOnline()

    override fun getCachedUser(): User2? {
        val loyaltyVipInfo = loyaltyInfo
        val pointsPerPound = this.pointsPerPound
        // Returns null when the LiveData holds no value yet; otherwise it maps the value with the
        // config read just above.
        return getAuthManager().userLiveData.value
            ?.toUserEntity(
                loyaltyVipInfo.vipThreshold,
                loyaltyVipInfo.vipLeftToSpendThreshold,
                loyaltyVipInfo.vipRemainThreshold,
                pointsPerPound
            )
    }

    override suspend fun fetchUser(): User2? {
        val loyaltyVipInfo = loyaltyInfo
        val pointsPerPound = this.pointsPerPound
        // Suspends on the auth manager's fetch; a null user after unwrapping gives null rather
        // than a default entity.
        return getAuthManager().fetchUser()
            .unwrapOrThrow()
            ?.toUserEntity(
                loyaltyVipInfo.vipThreshold,
                loyaltyVipInfo.vipLeftToSpendThreshold,
                loyaltyVipInfo.vipRemainThreshold,
                pointsPerPound
            )
    }

    // Emits null while offline and fetches the user when none is cached yet.
    override suspend fun observeUser(): Flow<User2?> =
        getAuthManager().userLiveData.asFlow().map { user ->
            if (!getAuthManager().isOnline()) {
                // The online check runs on every emission, so a non-null LiveData value still maps
                // to null while offline.
                null
            } else if (user != null) {
                val loyaltyVipInfo = loyaltyInfo
                val pointsPerPound = this.pointsPerPound
                user.toUserEntity(
                    loyaltyVipInfo.vipThreshold,
                    loyaltyVipInfo.vipLeftToSpendThreshold,
                    loyaltyVipInfo.vipRemainThreshold,
                    pointsPerPound
                )
            } else {
                // This call suspends inside map, so the flow emits the fetched user, or null, only
                // after the fetch returns.
                fetchUser()
            }
        }

    private data class LoyaltyVipInfo(
        val vipThreshold: Long,
        val vipLeftToSpendThreshold: Long,
        val vipRemainThreshold: Long
    )

    // Thresholds in pounds, with defaults when the config lacks them.
    private val loyaltyInfo: LoyaltyVipInfo
        get() {
            // Each access reads the config again, because the property has a getter and no backing
            // field.
            val map: HashMap<String, Any>? = ConfigReader.getMapConfig(SDConfigKey.LoyaltyInfo)
            // The as? Long cast turns a null map, a missing key or a value of another type, such
            // as Int or Double, into the default.
            val vipThreshold = (map?.get("vip_threshold") as? Long) ?: 300L
            val vipLeftToSpendThreshold = (map?.get("vip_left_to_spend_threshold") as? Long) ?: 150L
            val vipRemainThreshold = (map?.get("vip_remain_threshold") as? Long) ?: 500L
            return LoyaltyVipInfo(vipThreshold, vipLeftToSpendThreshold, vipRemainThreshold)
        }

    private val pointsPerPound: Double
        get() = ConfigReader.getDoubleConfig(SDConfigKey.PointsPerPound)
}
