/*
 * Reports whether a user is already cached by asking the repository, with no network fetch.
 */
package telrirel.com.beautycard.domain.usecase.user

class CheckUserAvailableUseCase(
    private val repository: UserRepository
) {

    fun isUserAvailable(): Boolean = repository.hasCachedUser()

}
