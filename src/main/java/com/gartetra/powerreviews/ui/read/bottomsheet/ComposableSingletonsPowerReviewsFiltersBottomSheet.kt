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

/**
 * Each lambda is built once, when this object is first accessed, so every user shares the same
 * instance. The opt-in is needed for the experimental bottom sheet state call.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsPowerReviewsFiltersBottomSheetKt {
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

    // Sample content rendering the filters bottom sheet with no-op callbacks.
    var filtersContentPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Arguments are positional, so they must follow Content's parameter order. Several
            // share a type (the Color values and the empty callbacks), so swapping two of them
            // still compiles but changes what is drawn.
            Content(
                rememberModalBottomSheetState(),
                {},
                Color.Black,
                5,
                Color.Black,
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
