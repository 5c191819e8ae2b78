/*
 * Pairs a suspending task with its error callback, for launchAction to run.
 */
package telrirel.com.beautycard.domain.ext

data class Action(
    val block: suspend () -> Unit,
    val onError: suspend (Throwable) -> Unit,
)

typealias Action2 = Action
