/*
 * A sealed set of main events; UserChanged carries the login status.
 */
package telrirel.com.beautycard.main

sealed class MainEvent {
    data class UserChanged(val isLogged: Boolean) : MainEvent()
}
