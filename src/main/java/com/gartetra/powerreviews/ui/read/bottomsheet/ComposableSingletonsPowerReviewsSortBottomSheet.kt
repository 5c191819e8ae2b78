package com.gartetra.powerreviews.ui.read.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gartetra.powerreviews.network.model.paging.SortType

/**
 * Each lambda is built once, when this object is first accessed, so every user shares the same
 * instance. The opt-in is needed for the experimental bottom sheet state call.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsPowerReviewsSortBottomSheetKt {
    var closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = "",
        )
    }

    var doneIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Done,
            contentDescription = "",
        )
    }

    // Sample content rendering the sort bottom sheet with no-op callbacks.
    var sortItemsPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Arguments are positional and must follow PowerReviewsSortItems's parameter order. The two
            // SortType values, the Color values and the empty callbacks each share a type, so
            // swapping a pair compiles without error but changes what is rendered.
            PowerReviewsSortItems(
                rememberModalBottomSheetState(),
                {},
                Color.Black,
                SortType.NEWEST,
                SortType.MOST_HELPFUL,
                Color.Black,
                ButtonDefaults.buttonColors(
                    Color.Black,
                    Color.White,
                ),
                {},
                {},
                "CONTINUE",
                Modifier
                    .background(Color.White)
                    .align(Alignment.BottomCenter),
            )
        }
    }
}
