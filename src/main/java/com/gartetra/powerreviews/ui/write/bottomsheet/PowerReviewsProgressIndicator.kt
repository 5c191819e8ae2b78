package com.gartetra.powerreviews.ui.write.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shapes of the loading indicator of the review sheets.
 */
enum class PowerReviewsProgressIndicatorStyle {
    ROUND,
}

/**
 * Loading indicator centred in the width of the sheet.
 */
@Composable
fun PowerReviewsProgressIndicator(style: PowerReviewsProgressIndicatorStyle) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        when (style) {
            PowerReviewsProgressIndicatorStyle.ROUND -> CircularProgressIndicator()
        }
    }
}
