/*
 * Wraps the Material 3 OutlinedTextField with only the parameters the review screens use. Each one
 * is passed through unchanged, and every other parameter keeps its Material default.
 */
package com.gartetra.powerreviews.ui.common

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Text field of the review screens (search and the write-review form).
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
) {
    // The field is controlled: it shows value as given, and typed text reaches the screen only
    // through onValueChange, which must pass the new text back as value.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        label = label,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        singleLine = singleLine,
    )
}
