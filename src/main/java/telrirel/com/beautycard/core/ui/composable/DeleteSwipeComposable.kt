/*
 * Builds a swipe-to-delete row. DeleteSwipeLayout lets its content be swiped from end to start
 * only and reports a completed swipe through a callback. DeleteSwipeComposable draws the red
 * background behind it, with a trash icon whose scale follows an animated value passed in from the
 * layout. The row springs back after each swipe rather than disappearing on its own.
 */
package telrirel.com.beautycard.core.ui.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun DeleteSwipeComposable(
    offset: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Red.copy(alpha = 0.8f))
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Rounded.Delete,
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer {
                    // offset is used directly as a scale factor, so 0.8 draws the 40dp icon at
                    // about 32dp and 1.2 at about 48dp.
                    scaleX = offset
                    scaleY = offset
                }
                .size(40.dp),
            tint = Color.White.copy(alpha = 0.9f)
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteSwipeLayout(
    onDeleteCardSwiped: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val dismissState = rememberDismissState(
        confirmStateChange = { dismissValue ->
            when (dismissValue) {
                // confirmStateChange is asked before the state settles on a target, and only
                // DismissedToStart invokes onDeleteCardSwiped.
                DismissValue.DismissedToStart -> onDeleteCardSwiped()
                else -> {}
            }
            // Never settle in a dismissed state; the caller decides what to remove.
            false
        }
    )
    // Maps the settled dismiss value to the icon scale, 0.8 at Default and 1.2 otherwise, and
    // animates between them.
    val swipeOffset by animateFloatAsState(
        targetValue = when (dismissState.currentValue) {
            DismissValue.Default -> 0.8f
            else -> 1.2f
        },
        label = ""
    )

    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = { FractionalThreshold(fraction = 0.382f) },
        background = {
            DeleteSwipeComposable(offset = swipeOffset)
        },
        dismissContent = content
    )
}
