/*
 * Packages a one-off Android action that needs a Context (dial a number, open an email draft, show
 * a string-resource toast) as a value. Each subclass hands its lambda to the base constructor, and
 * perform runs it against whatever Context the caller supplies.
 */
package telrirel.com.beautycard.core.context

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import telrirel.com.beautycard.domain.ext.runOrNull

sealed class ContextAction(private val action: (Context) -> Unit) {

    fun perform(context: Context) {
        action.invoke(context)
    }

    data class PhoneCall(
        val number: String
    ) : ContextAction({ context ->
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    })

    data class Email(
        val to: String
    ) : ContextAction({ context ->
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // An empty mailto: URI with ACTION_SENDTO limits handlers to email apps. The recipient
            // goes in EXTRA_EMAIL as a one-element array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        }
        runOrNull {
            context.startActivity(emailIntent)
        }
    })

    class ToastRes(
        @StringRes val message: Int,
        val isLong: Boolean = true
    ) : ContextAction({ context ->
        context.showToast(
            message = context.getString(message),
            isLong = isLong
        )
    })
}
