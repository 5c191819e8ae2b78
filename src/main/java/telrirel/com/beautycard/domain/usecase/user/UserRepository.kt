/*
 * Declares the user source the use cases depend on, offering a synchronous cache read, a
 * suspending fetch, an observable stream and a cache check.
 */
package telrirel.com.beautycard.domain.usecase.user

import kotlinx.coroutines.flow.Flow
import telrirel.com.beautycard.entities.user.User2

interface UserRepository {

    fun getCachedUser(): User2?

    suspend fun fetchUser(): User2?

    suspend fun observeUser(): Flow<User2?>

    fun hasCachedUser(): Boolean

}
