/*
 * Wraps a one-argument function as a LiveData observer, passing each value to it, possibly null,
 * and bases equality and hashing on that wrapped function.
 */
package telrirel.com.beautycard.main.product

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) = function(value)

    /**
     * Another observer is equal only if it also exposes a function delegate and that delegate
     * equals this one's, so two wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.functionDelegate
        }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
