/*
 * Draws the empty state as two layers in one Box: a faint tinted icon behind a centered column of
 * two labels. The accentColor parameter tints both the background icon and the second label, so
 * one value sets the accent of the whole block.
 */
package com.gartetra.powerreviews.ui.read.sd

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.R

/**
 * Placeholder shown on the product page when there are no reviews yet.
 */
@Composable
fun SDPowerReviewsPDPEmptyComposable(
    titleColor: Color,
    accentColor: Color
) {
    // The Box is at least 120dp tall and full width, and it draws its children in order, so the
    // Image lies under the Column and both are centered.
    Box(
        modifier = Modifier
            .heightIn(min = 120.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The painter is scaled 7x inside a 130dp box at 10% opacity, giving a large, faint
        // backdrop. It is decorative, so it has no content description.
        Image(
            modifier = Modifier.size(130.dp),
            painter = painterResource(R.drawable.icon_sd_fill),
            colorFilter = ColorFilter.tint(accentColor), contentDescription = null,
            contentScale = FixedScale(7f),
            alpha = 0.1f
        )

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.power_reviews_pdp_no_reviews_label),
                style = TextStyle(
                    color = titleColor,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Because uppercase() is applied at runtime, this label always shows in capitals
            // whatever the resource's casing.
            Text(
                text = stringResource(R.string.power_reviews_pdp_write_first_label).uppercase(),
                style = TextStyle(
                    color = accentColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                ),
            )
        }
    }
}
