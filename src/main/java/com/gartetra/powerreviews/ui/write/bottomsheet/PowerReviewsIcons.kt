/*
 * Holds the icon composables of the write-review sheets; IconMoiPlus draws the Material filled Add
 * icon.
 */
package com.gartetra.powerreviews.ui.write.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Icons of the write-review sheets.
 */
object PowerReviewsIcons {
    @Composable
    fun IconMoiPlus(modifier: Modifier = Modifier) {
        // With no content description, screen readers skip the icon, so a clickable parent must
        // describe the action.
        Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = modifier)
    }
}
