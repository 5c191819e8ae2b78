/*
 * Passes the repository's stream of the current user through unchanged; emitted values may be
 * null.
 */
package telrirel.com.beautycard.domain.usecase.user

import kotlinx.coroutines.flow.Flow
import telrirel.com.beautycard.entities.user.User2

class GetUserFlowUseCase(
    private val repository: UserRepository
) {

    suspend fun observeUser(): Flow<User2?> {
        return repository.observeUser()
    }

}
