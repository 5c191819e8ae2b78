/*
 * Provides try/catch wrappers, plain and suspending, that turn any failure into a fallback result
 * or null, while always rethrowing cancellation.
 */
package telrirel.com.beautycard.domain.ext

fun <T> runOrElse(block: () -> T, onError: (Throwable) -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        // Rethrowing keeps coroutine cancellation working; swallowing it would let a cancelled
        // caller carry on.
        if (e.isCancellation()) {
            throw e
        }
        onError(e)
    }
}

suspend fun <T> catchSuspend(block: suspend () -> T, onError: suspend (Throwable) -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        if (e.isCancellation()) {
            throw e
        }
        onError(e)
    }
}

/**
 * Catches Throwable, including Errors, so an OutOfMemoryError also yields null.
 */
fun <T> runOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        if (e.isCancellation()) {
            throw e
        }
        null
    }
}

suspend fun <T> catchToNullSuspend(block: suspend () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        if (e.isCancellation()) {
            throw e
        }
        null
    }
}
