/*
 * Adapts a plain Kotlin function into a LiveData Observer whose equality and hash code come from
 * the wrapped function, so two wrappers around the same function instance compare equal.
 */
package telrirel.com.beautycard.main.makeup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any observer that also implements FunctionAdapter qualifies, not only this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
