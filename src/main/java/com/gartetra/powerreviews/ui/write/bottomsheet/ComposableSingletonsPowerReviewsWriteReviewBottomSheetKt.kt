/*
 * Holds three ready-made composable lambdas that the write-review bottom sheet can drop into its
 * slots: a rounded close icon, a centred loading spinner and a padded star-rating image. Being
 * vals on an object, each lambda is created once and shared by every caller.
 */
package com.gartetra.powerreviews.ui.write.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gartetra.powerreviews.PowerReviewDrawableIds

internal object ComposableSingletonsPowerReviewsWriteReviewBottomSheetKt {
    val icon: @Composable () -> Unit = {
        // Icon taken from the rounded material icon set
        Icon(imageVector = Icons.Rounded.Close, contentDescription = "")
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content. fillMaxSize with Center alignment keeps the spinner in the middle of whatever space
     * it gets.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    val starRatingImage: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An 84 dp image inside 16 dp padding on every side gives a 116 dp square when
            // unconstrained. A null contentDescription marks the image as decorative for
            // accessibility services.
            Image(
                painter = painterResource(PowerReviewDrawableIds.icon_star_rating),
                contentDescription = null,
                modifier = Modifier.size(84.dp)
            )
        }
    }
}
