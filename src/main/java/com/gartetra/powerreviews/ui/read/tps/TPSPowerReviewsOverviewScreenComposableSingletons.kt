/*
 * Holds a loading placeholder for the overview screen. Its receiver is AnimatedVisibilityScope, so
 * it can only run inside an AnimatedVisibility content block.
 */
package com.gartetra.powerreviews.ui.read.tps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object TPSPowerReviewsOverviewScreenComposableSingletons {
    // Centered loading indicator shown while the overview is loading.
    public val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 300.dp)
        ) {
            // Modifier.align comes from the Box scope, which centers the spinner in the full-width
            // area that is at least 300dp tall.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
