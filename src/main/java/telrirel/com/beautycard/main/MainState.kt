/*
 * An immutable main state holding the login status, which is false by default.
 */
package telrirel.com.beautycard.main

data class MainState(
    val isUserLogged: Boolean = false
)
