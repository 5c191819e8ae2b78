/*
 * Builds and shows a dialog in the app's alert style, with a title and message, plus optional
 * positive and negative buttons and an optional dismiss callback. The two functions differ only in
 * the message: one takes a string resource ID and the other a ready string.
 */
package telrirel.com.beautycard.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import telrirel.com.resources.StyleRes

fun Context?.showAlertDialog(
    titleResource: Int,
    messageResource: Int,
    positiveButtonResource: Int? = null,
    negativeButtonResource: Int? = null,
    onPositiveButtonClicked: (() -> Unit)? = null,
    onNegativeButtonClicked: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // A null context returns without building anything, so callers can pass a possibly detached
    // context without a check.
    this ?: return

    val builder = AlertDialog.Builder(this, StyleRes.AlertDialogStyle)
        .setMessage(messageResource)
        .setTitle(titleResource)
        .apply {
            // A button is added only when its label resource is given, so a click callback passed
            // without a label is never invoked.
            positiveButtonResource?.let {
                setPositiveButton(it) { dialog, which ->
                    onPositiveButtonClicked?.invoke()
                }
            }
            negativeButtonResource?.let {
                setNegativeButton(it) { dialog, which ->
                    onNegativeButtonClicked?.invoke()
                }
            }
            // AlertDialog dismisses itself after a button tap, so with both set, a positive tap
            // runs onPositiveButtonClicked and then onDismiss.
            onDismiss?.let { dismiss ->
                setOnDismissListener {
                    dismiss.invoke()
                }
            }
        }
    builder.show()
}

fun Context?.showAlertDialogWithMessage(
    titleResource: Int,
    messageString: String,
    positiveButtonResource: Int? = null,
    negativeButtonResource: Int? = null,
    onPositiveButtonClicked: (() -> Unit)? = null,
    onNegativeButtonClicked: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    this ?: return

    val builder = AlertDialog.Builder(this, StyleRes.AlertDialogStyle)
        .setMessage(messageString)
        .setTitle(titleResource)
        .apply {
            positiveButtonResource?.let {
                setPositiveButton(it) { _, _ ->
                    onPositiveButtonClicked?.invoke()
                }
            }
            negativeButtonResource?.let {
                setNegativeButton(it) { _, _ ->
                    onNegativeButtonClicked?.invoke()
                }
            }
            onDismiss?.let { dismiss ->
                setOnDismissListener {
                    dismiss.invoke()
                }
            }
        }
    builder.show()
}
