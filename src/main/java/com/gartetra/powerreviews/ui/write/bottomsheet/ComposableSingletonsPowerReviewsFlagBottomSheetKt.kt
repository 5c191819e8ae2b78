/*
 * Holds two ready-made composable lambdas for the flag bottom sheet: a close icon from the rounded
 * material set and a placeholder text for the email field. Each is a val on an object, so every
 * caller shares one lambda instance.
 */
package com.gartetra.powerreviews.ui.write.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartetra.powerreviews.PowerReviewStringIds

internal object ComposableSingletonsPowerReviewsFlagBottomSheetKt {
    val icon: @Composable () -> Unit = {
        // Icon taken from the rounded material icon set
        Icon(imageVector = Icons.Rounded.Close, contentDescription = "")
    }

    /**
     * The text comes from stringResource at composition time, so it follows the current locale's
     * resources, shown at a fixed 17 sp.
     */
    val emailPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(PowerReviewStringIds.power_reviews_flag_email_placeholder_text), fontSize = 17.sp)
    }
}
