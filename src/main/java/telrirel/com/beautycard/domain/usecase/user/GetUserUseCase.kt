/*
 * Loads the user according to a fetch policy, mapping each policy either to one repository read or
 * to an ordered fallback between network and cache.
 */
package telrirel.com.beautycard.domain.usecase.user

import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.user.User2

class GetUserUseCase(
    private val repository: UserRepository
) {

    suspend operator fun invoke(fetchPolicy: FetchPolicy): User2? {
        return when (fetchPolicy) {
            FetchPolicy.NetworkPolicy -> repository.fetchUser()
            FetchPolicy.CachedPolicy -> repository.getCachedUser()
            // Network first: only when the fetch returns null is the cached user read instead.
            FetchPolicy.ForcePolicy -> invoke(FetchPolicy.NetworkPolicy) ?: invoke(FetchPolicy.CachedPolicy)
            // Cache first: the network is called only when no cached user is found.
            FetchPolicy.RefreshPolicy -> invoke(FetchPolicy.CachedPolicy) ?: invoke(FetchPolicy.NetworkPolicy)
        }
    }

}
