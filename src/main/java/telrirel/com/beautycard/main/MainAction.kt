/*
 * A sealed set of main actions, in which Idle is the only case.
 */
package telrirel.com.beautycard.main

sealed class MainAction {
    object Idle : MainAction()
}
