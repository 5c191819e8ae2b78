/*
 * Shows a modal error dialog with a fixed title, the given message and one or two buttons aligned
 * to the end. Back press, a tap outside and the positive button all call onDismiss. A Dialog stays
 * on screen for as long as it is composed, so the caller must stop composing it in onDismiss for
 * it to close. Retry appears only when onRetry is given and does not call onDismiss, so a retry
 * leaves the dialog open unless onRetry itself removes it.
 */
package telrirel.com.beautycard.core.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import telrirel.com.beautycard.R

@Composable
fun ErrorAlertDialog(
    message: String,
    onRetry: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    positiveMessageRes: Int = R.string.DialogErrorPositiveMessage,
    retryMessageRes: Int = R.string.ErrorLayoutRetry,
    onDismiss: () -> Unit = {},
) {
    // Both dismiss properties route to onDismissRequest, so with the default empty onDismiss these
    // gestures change nothing on screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // The background is drawn before the padding, so the rounded surface covers the 8dp inset.
        // The 16dp spacing separates the header, the message and the button row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // This horizontal and top padding adds to the column's 8dp, placing the header 24dp
            // from the left and top edges of the surface.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Error,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = stringResource(R.string.DialogErrorMessage),
                    style = MaterialTheme.typography.titleLarge
                )
            }
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                if (onRetry != null) {
                    TextButton(
                        onClick = { onRetry() },
                    ) {
                        Text(
                            text = stringResource(id = retryMessageRes),
                        )
                    }
                }
                // onDismiss runs before onConfirm, so a caller that hides the dialog in onDismiss
                // has already done so when the confirm action starts.
                TextButton(
                    onClick = {
                        onDismiss()
                        onConfirm?.invoke()
                    },
                ) {
                    Text(
                        text = stringResource(id = positiveMessageRes),
                    )
                }
            }
        }
    }

}
