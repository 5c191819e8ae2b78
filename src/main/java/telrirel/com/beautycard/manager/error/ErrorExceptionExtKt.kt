package telrirel.com.beautycard.manager.error

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.resources.StringResources
import telrirel.com.resources.StyleRes

/**
 * These handlers ignore dialog and which and only run the optional callback; a null callback just
 * lets the dialog close.
 */
fun onPrimaryButtonClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    onClick?.invoke()
}

fun onSecondaryButtonClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    onClick?.invoke()
}

fun onTitledErrorOkClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    onClick?.invoke()
}

fun onDismissableErrorOkClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    onClick?.invoke()
}

fun onDismissed(onDismiss: (() -> Unit)?, dialog: DialogInterface) {
    onDismiss?.invoke()
}

fun onErrorOkClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    onClick?.invoke()
}

fun onMessageOkClick(onClick: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    onClick?.invoke()
}

/**
 * Shows an ERROR [AlertDialog].
 * @param message The String Resource for the Error Message.
 * @param title The String Resource for the Error Title.
 * @param onOk Invoked if the OK button is clicked.
 * @param context the android context of the activity the dialog belongs to, or null if we dont have one.
 */
fun showErrorDialog(context: Context?, title: Int, message: Int, onOk: (() -> Unit)? = null) {
    // Without a context nothing is shown and onOk is never called.
    if (context == null) return
    // Title and message are resource ids here, resolved by the builder.
    AlertDialog.Builder(context, StyleRes.AlertDialogStyle)
        .setMessage(message)
        .setTitle(title)
        .setPositiveButton(context.getString(StringResources.DialogErrorPositiveMessage)) { dialog, which ->
            onErrorOkClick(onOk, dialog, which)
        }
        .show()
}

/**
 * Shows an ERROR [AlertDialog] with a dismiss callback.
 * @param message The String Resource for the Error Message.
 * @param title The String to display in the Error Title.
 * @param onOk Invoked if the OK button is clicked.
 * @param onDismiss invoked when the dialog is dismissed.
 * @param context the android context of the activity the dialog belongs to, or null if we dont have one.
 */
fun showErrorDialogOnDismiss(
    context: Context?,
    title: String,
    message: Int,
    onOk: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // With a null context neither onOk nor onDismiss runs.
    if (context == null) return
    // Tapping OK also dismisses the dialog, so onOk runs first and then onDismiss. Back or an
    // outside touch runs only onDismiss.
    AlertDialog.Builder(context, StyleRes.AlertDialogStyle)
        .setMessage(message)
        .setTitle(title)
        .setPositiveButton(context.getString(StringResources.DialogErrorPositiveMessage)) { dialog, which ->
            onDismissableErrorOkClick(onOk, dialog, which)
        }
        .setOnDismissListener { dialog ->
            onDismissed(onDismiss, dialog)
        }
        .show()
}

/**
 * Shows an ERROR [AlertDialog]
 * @param message The String Returned to display in the Error Message.
 * @param title The String Returned to display in the Error Title.
 * @param onOk Invoked if the OK button is clicked.
 * @param context the android context of the activity the dialog belongs to, or null if we dont have one.
 */
fun showErrorDialogWithTitle(
    context: Context?,
    title: String,
    message: String,
    onOk: (() -> Unit)? = null
) {
    if (context == null) return
    AlertDialog.Builder(context, StyleRes.AlertDialogStyle)
        .setMessage(message)
        .setTitle(title)
        .setPositiveButton(context.getString(StringResources.DialogErrorPositiveMessage)) { dialog, which ->
            onTitledErrorOkClick(onOk, dialog, which)
        }
        .show()
}

/**
 * shows an informational dialog with two buttons
 * @param context the android context of the activity the dialog belongs to, or null if we dont have one.
 * @param message string to be shown as the main message of the dialog
 * @param title string to show as the title of the dialog
 * @param positiveText text to use for the positive button. if empty or null the button will not show.
 * @param negativeText text to use for the second button. if empty or null the button will not show.
 * @param onPositive callback for the positive button
 * @param onNegative callback for the secondary button
 */
fun showErrorDialogWithButtons(
    context: Context?,
    title: String,
    message: String,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null
) {
    if (context == null) return
    AlertDialog.Builder(context, StyleRes.AlertDialogStyle)
        .setMessage(message)
        .setTitle(title)
        .also {
            // Empty or null text leaves that button off. If both are missing, the dialog has no
            // buttons and closes only by back or an outside touch.
            if (!positiveText.isNullOrEmpty()) {
                it.setPositiveButton(positiveText) { dialog, which ->
                    onPrimaryButtonClick(onPositive, dialog, which)
                }
            }
        }
        .also {
            if (!negativeText.isNullOrEmpty()) {
                it.setNegativeButton(negativeText) { dialog, which ->
                    onSecondaryButtonClick(onNegative, dialog, which)
                }
            }
        }
        .show()
}

/**
 * Shows an ERROR [AlertDialog].
 * @param message The String Returned to display in the Error Message.
 * @param onOk Invoked if the OK button is clicked.
 * @param context the android context of the activity the dialog belongs to, or null if we dont have one.
 */
fun showErrorDialogWithMessage(
    context: Context?,
    message: String,
    onOk: (() -> Unit)? = null
) {
    if (context == null) return
    // The title is always the generic error resource. Only the message comes from the caller.
    AlertDialog.Builder(context, StyleRes.AlertDialogStyle)
        .setMessage(message)
        .setTitle(StringResources.DialogErrorMessage)
        .setPositiveButton(context.getString(StringResources.DialogErrorPositiveMessage)) { dialog, which ->
            onMessageOkClick(onOk, dialog, which)
        }
        .show()
}

/**
 * Shows an [AlertDialog] specific to the [ApiResponse] Failed error message.
 * If the [ApiResponse] was successful, no [AlertDialog] is shown.
 * @param scope The CoroutineScope to run this on the main thread.
 * @param onOk Invoked if the OK button is clicked.
 * @param context the Android Context of the activity, or null if we dont have one.
 * @return true if a dialog was shown, false otherwise.
 */
fun ApiResponse<*, *>.showErrorDialogIfPresent(
    scope: CoroutineScope,
    context: Context?,
    onOk: (() -> Unit)? = null
): Boolean {
    // Returns false even for a failed response when there is no context, so false does not mean
    // the call succeeded.
    if (context == null) return false

    val message = this.errorMessage

    // Success wins over any error message. A failure with a null or empty message also shows
    // nothing and returns false.
    when {
        this.isSuccessful -> Unit
        message.isNullOrEmpty() -> Unit
        else -> {
            // The builder runs on the main dispatcher, so callers may be on any thread. If the
            // scope is already cancelled, no dialog appears.
            scope.launch(Dispatchers.Main) {
                AlertDialog.Builder(context, StyleRes.AlertDialogStyle)
                    .setMessage(message)
                    .setTitle(StringResources.DialogErrorMessage)
                    .setPositiveButton(context.getString(StringResources.DialogErrorPositiveMessage)) { dialog, which ->
                        onErrorOkClick(onOk, dialog, which)
                    }
                    .show()
            }
            // True is returned as soon as the launch is queued, before the dialog is on screen.
            return true
        }
    }

    return false
}
