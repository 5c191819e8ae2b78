/*
 * Shows a toast with the given text, using the long duration when isLong is true and the short one
 * otherwise; ContextAction.ToastRes calls it.
 */
package telrirel.com.beautycard.core.context

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: String, isLong: Boolean) {
    Toast.makeText(
        this,
        message,
        if (isLong)
            Toast.LENGTH_LONG
        else
            Toast.LENGTH_SHORT
    ).show()
}
