/*
 * Launches coroutines with a handler that discards uncaught exceptions. launchAction first passes
 * non-cancellation errors from the block to the action's onError. launchSafe runs its block with
 * no wrapping. Cancellation is recognised by isCancellation and rethrown rather than treated as an
 * error.
 */
package telrirel.com.beautycard.domain.ext

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

fun actionOf(
    block: suspend () -> Unit,
    onError: suspend (Throwable) -> Unit,
) = Action(block, onError)

/**
 * The java.util.concurrent CancellationException is matched here, and kotlinx's
 * CancellationException is a typealias of it on the JVM, so coroutine cancellation is caught.
 */
fun Throwable.isCancellation() = this is CancellationException || this is TimeoutCancellationException

fun CoroutineScope.launchAction(
    action: Action,
) = launch(ActionErrorHandler()) {
    // Exceptions thrown by onError itself escape catchSuspend and are left to ActionErrorHandler.
    catchSuspend({ action.block() }, { action.onError(it) })
}

fun CoroutineScope.launchSafe(
    block: suspend () -> Unit,
) = launch(SafeErrorHandler()) {
    block()
}

private class ActionErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Uncaught exceptions are deliberately ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

private class SafeErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Uncaught exceptions are deliberately ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
