/*
 * Reports the flag's current value to the callback unless the callback is null.
 */
package telrirel.com.beautycard.manager

import java.util.concurrent.atomic.AtomicBoolean

internal fun notifySelectedDeliveryModes(callback: ((Boolean) -> Unit)?, allSet: AtomicBoolean) {
    callback?.invoke(allSet.get())
}
